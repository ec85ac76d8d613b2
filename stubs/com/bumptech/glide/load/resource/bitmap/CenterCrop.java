// Stand-in for Glide's CenterCrop (see Glide): scales the bitmap to cover the target and cuts the
// overflow equally from both sides.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class CenterCrop extends BitmapTransformation {

    @Override
    protected Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        if (outWidth <= 0 || outHeight <= 0) {
            return source;
        }
        float scale = Math.max(outWidth / (float) source.getWidth(), outHeight / (float) source.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(outWidth, Math.round(source.getWidth() * scale)),
                Math.max(outHeight, Math.round(source.getHeight() * scale)), true);
        return Bitmap.createBitmap(scaled, (scaled.getWidth() - outWidth) / 2, (scaled.getHeight() - outHeight) / 2, outWidth, outHeight);
    }
}
