// Stand-in for Glide (its jar needs AndroidX AARs not served here): with(context).load(model)
// starts a request that shows the placeholder, decodes a file or http(s) image off the main thread
// and puts it, transformed, into the ImageView, or the error drawable when it can't.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestBuilder with(Context context) {
        return new RequestBuilder();
    }
}
