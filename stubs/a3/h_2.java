// Stand-in for Glide's Transformation under its obfuscated name a3.h_2 (see Glide): a bitmap in,
// the transformed bitmap for a target of the given size out.
package a3;

import android.graphics.Bitmap;

public interface h_2<T> {

    Bitmap transform(Bitmap source, int outWidth, int outHeight);
}
