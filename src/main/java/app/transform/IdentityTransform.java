/*
 * Glide transformation that hands back the given resource unchanged at any requested size.
 */
package app.transform;

import com.bumptech.glide.load.Transformation;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransform<T> implements Transformation<T> {
  /**
   * One shared instance serves every type, since the transform never reads the resource.
   */
  public static final Transformation<?> IDENTITY = new IdentityTransform<>();

  @Override public Resource<T> transform(Context context, Resource<T> resource, int outWidth,
      int outHeight) {
    return resource;
  }

  /**
   * Writes nothing, so applying this transform leaves the disk cache key unchanged.
   */
  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
  }
}
