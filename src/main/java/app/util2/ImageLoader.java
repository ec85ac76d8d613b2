/*
 * Static helpers that load an image from any source Glide accepts into an ImageView. Each has its
 * own placeholder that is shown while loading and again on failure, plus a cross-fade once the
 * image arrives. Avatars are cut to a circle, banners are centre-cropped with high priority and
 * full disk caching, and activity images are centre-cropped and then given rounded corners.
 */
package app.util2;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.valmeto.classify.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageLoader {

    /**
     * 头像使用
     *
     * @param context   上下文context
     * @param url       加载路径
     * @param imageView 承载图片的view
     */
    public static void loadAvatar(Context context, Object url, ImageView imageView) {
        RequestOptions choice = new RequestOptions()
                .priority(Priority.HIGH)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        CircleCrop circleCrop = new CircleCrop();
        RequestOptions transformOptions = new RequestOptions().transform(circleCrop, true);
        // Glide.with(context) ties the request to that context's lifecycle, so the load is cleared
        // when the owning activity or fragment is destroyed.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)
                .apply(transformOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * banner图使用
     *
     * @param context   上下文context
     * @param url       加载路径
     * @param imageView 承载图片的view
     */
    public static void loadBanner(Context context, Object url, ImageView imageView) {
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded, transformed
        // result, so a later load of the same image can skip the network and the decoding.
        RequestOptions choice = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();

        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_placeholder_banner)
                .error(R.drawable.ic_placeholder_banner)
                .apply(choice)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 活动图片使用
     *
     * @param context 上下文context
     * @param url     加载路径
     * @param iv      承载图片的view
     * @param rounded 圆角大小
     */
    public static void loadActivityImage(Context context, Object url, ImageView iv, int rounded) {
        RequestOptions choice = new RequestOptions()
                .priority(Priority.HIGH)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The order matters: the image is first centre-cropped to the view's shape and the corners
        // are rounded afterwards, so the rounding lands on the final edges. rounded is the corner
        // radius in pixels.
        Transformation[] set = {
                new CenterCrop(),
                new RoundedCorners(rounded),
        };
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_placeholder_activity)
                .error(R.drawable.ic_placeholder_activity)
                .apply(choice.transform(new MultiTransformation<>(set), true))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv);
    }
}
