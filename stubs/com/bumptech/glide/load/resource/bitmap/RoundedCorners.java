// Stand-in for Glide's RoundedCorners (see Glide): the bitmap with its corners rounded by the
// given radius in pixels.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class RoundedCorners extends BitmapTransformation {

    private final int roundingRadius;

    /**
     * Any radius is taken here; Glide rejects a radius that is not greater than zero.
     */
    public RoundedCorners(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    protected Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(0, 0, source.getWidth(), source.getHeight(), roundingRadius, roundingRadius, paint);
        return result;
    }
}
