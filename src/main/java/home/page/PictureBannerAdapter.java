/*
 * Supplies the top banner with one full-size, center-cropped ImageView per record. The view is
 * built in onCreateHolder and filled in onBindView from the record's "picUrl" value via
 * ImageLoader.loadBanner. HomeBannerCallback creates this adapter from the records list of each
 * successful banner response.
 */
package home.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import app.util2.ImageLoader;

import java.util.List;
import java.util.Map;

public class PictureBannerAdapter extends BannerAdapter {

    public Context context;

    public PictureBannerAdapter(Context context, List<Map> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        // data is one element of the records list, so it must be a Map. The holder comes from
        // onCreateHolder, which makes only PictureHolder instances.
        PictureHolder pictureHolder = (PictureHolder) holder;
        Map map = (Map) data;
        ImageLoader.loadBanner(context, map.get("picUrl"), pictureHolder.imageView);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PictureHolder(imageView);
    }

    public class PictureHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PictureHolder(View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }
}
