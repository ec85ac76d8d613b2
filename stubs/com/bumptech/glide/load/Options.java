// Stand-in for Glide's Options (see Glide): decode/transcode options (none are used here).
package com.bumptech.glide.load;

public class Options {
}
