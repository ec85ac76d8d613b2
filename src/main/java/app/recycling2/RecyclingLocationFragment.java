/*
 * Builds a list screen for recycling locations on top of CommonListFragment. The inflated layout
 * supplies the RecyclerView, which is stored into the inherited field. The presenter supplies the
 * endpoint, and the nested adapter binds each row, a Map, into a single item layout.
 */
package app.recycling2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BasePresenter;
import app.ui.CommonListFragment;

import com.valmeto.classify.R;
import com.valmeto.lib.base.BaseDataBindingAdapter;

import java.util.Map;

//回收网点
public class RecyclingLocationFragment extends CommonListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the root's layout parameters are not generated from container, and
        // the view is not attached here.
        View view = inflater.inflate(R.layout.fragment_recycling_location, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RecyclingLocationPresenter(this);
    }

    @Override
    public BaseDataBindingAdapter createAdapter() {
        return new RecyclingLocationAdapter(getContext());
    }

    public static class RecyclingLocationAdapter extends BaseDataBindingAdapter<Map> {

        public RecyclingLocationAdapter(Context context) {
            super(context);
        }


        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_recycling_location;
        }

        @Override
        public int getBindingVariable(int viewType) {
            return 2;
        }
    }
}
