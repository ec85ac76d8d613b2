// Stand-in for Glide's RequestOptions (see Glide): priority, centerCrop(), diskCacheStrategy and
// transform, each returning the options.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

public class RequestOptions {

    public Priority priority = Priority.NORMAL;
    public DiskCacheStrategy diskCacheStrategy;
    public final List<Transformation<Bitmap>> transformations = new ArrayList<>();

    public RequestOptions priority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public RequestOptions centerCrop() {
        return transform(new CenterCrop(), true);
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    /**
     * isRequired is ignored and calls pile up in the list; in Glide a later Bitmap transformation
     * replaces the earlier one.
     */
    public RequestOptions transform(Transformation<Bitmap> transformation, boolean isRequired) {
        transformations.add(transformation);
        return this;
    }
}
