// Stand-in for Glide's LazyBitmapDrawableResource (obfuscated k3.d_2): wraps a bitmap resource as a
// BitmapDrawable made on first get().
package k3;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import d3.u_2;

public class d_2 implements u_2<BitmapDrawable> {
    final Resources resources;
    final u_2<Bitmap> bitmap;

    d_2(Resources resources, u_2<Bitmap> bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    public static u_2<BitmapDrawable> d(Resources resources, u_2<Bitmap> bitmap) {
        return bitmap == null ? null : new d_2(resources, bitmap);
    }

    @Override
    public BitmapDrawable get() {
        return new BitmapDrawable(resources, bitmap.get());
    }
}
