/*
 * Plugs a presenter and an adapter into the shared list fragment. ActivityListPresenter loads the
 * rows as maps, and ActivityAdapter binds each map to item_image_title. Tapping a row passes that
 * row's raw map to RouteNavigator.handleMessageSource, which picks the destination.
 */
package home.more;

import android.content.Context;
import android.view.View;

import com.valmeto.classify.R;
import com.valmeto.lib.base.BaseDataBindingAdapter;

import java.util.Map;

import app.mvp.BasePresenter;
import app.route.RouteNavigator;
import app.ui.CommonListFragment;

/**
 * @Description 更多活动列表，点击与首页活动Banner相同
 */
public class ActivityListFragment extends CommonListFragment {

    @Override
    public BasePresenter createPresenter() {
        return new ActivityListPresenter();
    }

    @Override
    public BaseDataBindingAdapter createAdapter() {
        return new ActivityAdapter(getContext());
    }

    public static class ActivityAdapter extends BaseDataBindingAdapter<Map> {

        public ActivityAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_image_title;
        }

        @Override
        public int getBindingVariable(int viewType) {
            // The same variable id is returned for every view type, matching the single layout
            // from getLayoutId.
            return 1;
        }

        @Override
        public void bindData(ViewHolder holder, final Map map) {
            // A new listener is set on each bind and replaces the one a recycled holder had, so a
            // tap always routes with the map of the row now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteNavigator.handleMessageSource(map);
                }
            });
        }
    }
}
