package app.util2;

import a3.h_2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.valmeto.classify.R;

import d3.k_2;

import k3.j_2;
import k3.v_2;

public class ImageLoader {

    /**
     * 头像使用
     *
     * @param context   上下文context
     * @param url       加载路径
     * @param imageView 承载图片的view
     */
    public static void loadAvatar(Context context, Object url, ImageView imageView) {
        // This options object is built but not passed to the request below.
        t3.e_2 choice = new t3.e_2()
                .k(Priority.HIGH)
                .e()
                .d(k_2.a);

        j_2 instance = new j_2();
        // The avatar request only applies this transform option; its placeholders come from
        // ic_avatar.
        t3.e_2 transformOptions = new t3.e_2().q(instance, true);
        Glide.with(context)
                .load(url)
                .f(R.drawable.ic_avatar)
                .g(R.drawable.ic_avatar)
                .apply(transformOptions)
                .transition(m3.c_2.b())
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
        t3.e_2 choice = new t3.e_2()
                .k(Priority.HIGH)
                .d(k_2.a)
                .e();

        // The banner options and the placeholders are applied to every load, including failed
        // ones.
        Glide.with(context)
                .load(url)
                .f(R.drawable.ic_placeholder_banner)
                .g(R.drawable.ic_placeholder_banner)
                .apply(choice)
                .transition(m3.c_2.b())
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
        t3.e_2 choice = new t3.e_2()
                .k(Priority.HIGH)
                .e()
                .d(k_2.a);

        // Both transforms are combined into one, in this order, and applied on top of the shared
        // options. rounded is passed through unchanged.
        h_2[] set = {
                new k3.h_2(),
                new v_2(rounded),
        };
        Glide.with(context)
                .load(url)
                .f(R.drawable.ic_placeholder_activity)
                .g(R.drawable.ic_placeholder_activity)
                .apply(choice.q(new a3.d_2<>(set), true))
                .transition(m3.c_2.b())
                .into(iv);
    }
}
