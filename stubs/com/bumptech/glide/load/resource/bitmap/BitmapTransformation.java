// Stand-in for Glide's BitmapTransformation (see Glide): hands the resource's bitmap to
// transform(Bitmap, int, int) (without Glide's bitmap pool); the stand-in keeps no disk cache key.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap toTransform = resource.get();
        Bitmap transformed = transform(toTransform, outWidth, outHeight);
        return transformed == toTransform ? resource : () -> transformed;
    }

    protected abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
