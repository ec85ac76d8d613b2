// Stand-in for Glide's MultiTransformation under its obfuscated name a3.d_2 (see Glide): the given
// transformations, one after the other.
package a3;

import android.graphics.Bitmap;

public class d_2<T> implements h_2<T> {

    private final h_2[] transformations;

    public d_2(h_2... transformations) {
        this.transformations = transformations;
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        for (h_2 transformation : transformations) {
            source = transformation.transform(source, outWidth, outHeight);
        }
        return source;
    }
}
