// Stand-in for Glide's DrawableTransitionOptions (see Glide): withCrossFade(); the image then
// fades in.
package com.bumptech.glide.load.resource.drawable;

public class DrawableTransitionOptions {

    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions();
    }
}
