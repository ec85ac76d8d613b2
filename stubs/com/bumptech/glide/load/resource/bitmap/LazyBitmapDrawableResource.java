// Stand-in for Glide's LazyBitmapDrawableResource (see Glide): wraps a bitmap resource as a
// BitmapDrawable made on first get().
package com.bumptech.glide.load.resource.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Resource;

public class LazyBitmapDrawableResource implements Resource<BitmapDrawable> {
    final Resources resources;
    final Resource<Bitmap> bitmapResource;

    /**
     * Unlike Glide, which rejects null arguments here, this stub stores them unchecked.
     */
    LazyBitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    public static Resource<BitmapDrawable> obtain(Resources resources, Resource<Bitmap> bitmapResource) {
        return bitmapResource == null ? null : new LazyBitmapDrawableResource(resources, bitmapResource);
    }

    @Override
    public BitmapDrawable get() {
        return new BitmapDrawable(resources, bitmapResource.get());
    }
}
