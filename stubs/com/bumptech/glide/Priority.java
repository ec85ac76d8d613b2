// Stand-in for Glide's Priority (see Glide): the loading thread's priority.
package com.bumptech.glide;

public enum Priority {
    HIGH, NORMAL
}
