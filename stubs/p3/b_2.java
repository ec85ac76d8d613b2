// Stand-in for Glide's ResourceTranscoder (obfuscated p3.b_2), bitmap to drawable.
package p3;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import d3.u_2;

public interface b_2 {
    u_2<BitmapDrawable> b(u_2<Bitmap> toTranscode, a3.f_2 options);
}
