// Stand-in for Glide's DiskCacheStrategy (see Glide). The stand-in keeps no disk cache; the
// strategy is only carried.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {

    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
