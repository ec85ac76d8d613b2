/*
 * Supplies the activity banner with one full-size, center-cropped ImageView per record.
 * onCreateHolder builds the view and wraps it in ImageHolder, and onBindView loads the record's
 * "img" value into it. ActivityBannerCallback creates this adapter from the records list of each
 * successful response.
 */
package home.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import app.util2.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;
import java.util.Map;

public class ActivityBannerAdapter extends BannerAdapter {

    public Context context;

    public ActivityBannerAdapter(Context context, List<Map> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        ImageHolder imageHolder = (ImageHolder) holder;
        Map map = (Map) data;
        // Each item is one record Map from the response. 20dp is converted to device pixels before
        // it is passed to ImageLoader as the last argument.
        ImageLoader.loadActivityImage(context, map.get("img"), imageHolder.imageView, SizeUtils.dp2px(20.0F));
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    /**
     * The holder's view is the ImageView itself, so the cast in the constructor depends on
     * onCreateHolder passing an ImageView.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }

}
