// Stand-in for Glide's com.bumptech.glide.load.Transformation (Glide cannot run here), under the
// package name the code uses.
package load;

import android.content.Context;

import engine.Resource;

import java.security.MessageDigest;

public interface Transformation<T> {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
