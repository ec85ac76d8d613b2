// Stand-in for Glide's MultiTransformation (see Glide): the given transformations, one after the
// other.
package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public class MultiTransformation<T> implements Transformation<T> {

    private final Transformation<T>[] transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // Accepts an empty list and leaves the resource unchanged, whereas Glide's constructor
        // throws for it.
        this.transformations = transformations;
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        for (Transformation<T> transformation : transformations) {
            resource = transformation.transform(context, resource, outWidth, outHeight);
        }
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
