/*
 * Shows the invitee list in a recycler view built on CommonListFragment. onCreateView wires up the
 * recycler view and header, createPresenter supplies an InviteeListPresenter, and createAdapter
 * supplies an InviteeAdapter whose rows are maps. After each empty-state refresh, the header is
 * hidden and the background is turned grey when the adapter holds no data. Otherwise the header is
 * shown with a different background.
 */
package app.invitee;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmeto.classify.R;
import com.valmeto.lib.base.BaseDataBindingAdapter;

import java.util.Collection;
import java.util.Map;

import app.ui.CommonListFragment;

import app.mvp.BasePresenter;

import app.listener.AuditClickListener;

import app.util2.ApiHelper;

public class InviteeListFragment extends CommonListFragment {
    public View headerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_invitee_list, null);
        // recyclerView is inherited from the base class and must be set here before the base class
        // uses it.
        recyclerView = view.findViewById(R.id.recyclerView);
        headerView = view.findViewById(R.id.layout_header);
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        return new InviteeListPresenter(this);
    }

    @Override
    public void refreshEmptyState() {
        // The base logic runs first, and the header and background are adjusted afterwards.
        super.refreshEmptyState();
        Collection items = adapter.mData;
        boolean isEmpty = items == null || items.size() == 0;
        if (isEmpty) {
            headerView.setVisibility(View.GONE);
            recyclerView.setBackgroundResource(R.color.bg_grey);
        } else {
            headerView.setVisibility(View.VISIBLE);
            recyclerView.setBackgroundResource(R.drawable.bg_recycling_location);
        }
    }


    @Override
    public BaseDataBindingAdapter createAdapter() {
        return new InviteeAdapter(getContext());
    }

    public static class InviteeAdapter extends BaseDataBindingAdapter<Map> {

        public InviteeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_invitee;
        }

        @Override
        public int getBindingVariable(int viewType) {
            return 0;
        }

        @Override
        public void bindData(final ViewHolder holder, final Map map) {
            // String.valueOf shows the text "null" for a missing key.
            holder.setText(R.id.tv_nickName, String.valueOf(map.get("nickName")));
            // Each space becomes a line break, so a value whose parts are separated by a space is
            // shown on separate lines.
            holder.setText(R.id.tv_time, String.valueOf(map.get("addTime")).replace(" ", "\n"));
            TextView tvState = (TextView) holder.getView(R.id.tv_state);
            tvState.setText(String.valueOf(map.get("auditStr")));
            // Status 4 gets an end icon and a click listener, and every other status clears both.
            // Clearing is needed because a recycled holder still carries the settings from its
            // previous row.
            if (ApiHelper.toInt(map.get("auditStatus")) == 4) {
                tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fail_why, 0);
                tvState.setOnClickListener(new AuditClickListener(this, map));
            } else {
                tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvState.setOnClickListener(null);
            }
        }
    }
}
