// Stand-in for Glide's engine Resource (see Glide): a held value.
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    Z get();
}
