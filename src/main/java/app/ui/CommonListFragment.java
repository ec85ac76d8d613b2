/*
 * Base fragment for paged lists: it builds a RecyclerView with a quick adapter, an empty view and
 * pull-to-refresh, and acts as the ListView that a ListPresenter feeds. requestData resets the
 * presenter to page 1 and loads, while onLoadMoreRequested works out the next page from the item
 * count. The presenter's callbacks then replace or append data, stop the spinner and reset the
 * footer in loadComplete, and end paging through setHasMore when a page is short. presenter must
 * be a ListPresenter and mView a SwipeRefreshLayout, since both are cast.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.lazy.LazyLoadFragment;
import app.widget.DividerDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmeto.classify.R;
import com.valmeto.lib.base.BaseDataBindingAdapter;

import java.util.List;
import java.util.Objects;

/**
 * @Description 公用列表界面
 *
 */

public abstract class CommonListFragment extends BaseFragment
        implements ListView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    
    /**
     * 获取Adapter
     */
    public abstract BaseDataBindingAdapter createAdapter();

    public RecyclerView recyclerView;
    public BaseDataBindingAdapter adapter;

    /**
     * 是否推迟到onResume()时才加载数据
     */
    public boolean isPagingEnabled() {
        // True sends the first request from every onResume, so returning to the fragment reloads
        // page 1; false sends it once from onViewCreated.
        return this instanceof LazyLoadFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_common_list, null);
        recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        Objects.requireNonNull(requireContext());
        if (isPagingEnabled()) {
            requestData(false);
        }
    }

    @Override
    public void setHasMore(boolean hideLoadMore) {
        // The presenter calls this after loadComplete when a page has fewer than 10 items, so it
        // overrides the mNextLoadEnable that loadComplete set and no further page is requested.
        // Nothing changes when there is no footer row.
        BaseDataBindingAdapter bindingAdapter = adapter;
        if (bindingAdapter.getLoadMoreViewCount() != 0) {
            bindingAdapter.mLoading = false;
            bindingAdapter.mNextLoadEnable = false;
            bindingAdapter.mLoadMoreView.mLoadMoreEndGone = hideLoadMore;
            // True announces the footer row as removed; false keeps that row and only redraws it.
            if (hideLoadMore) {
                bindingAdapter.notifyItemRemoved(bindingAdapter.getLoadMoreViewPosition());
            } else {
                bindingAdapter.mLoadMoreView.mLoadMoreStatus = 4;
                bindingAdapter.notifyItemChanged(bindingAdapter.getLoadMoreViewPosition());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SwipeRefreshLayout)mView).setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(requireActivity()));
        // Load-more is turned on by setting the adapter's fields directly, with this fragment as
        // the listener.
        adapter = createAdapter();
        // 开启加载更多，并绑定RecyclerView
        adapter.mRequestLoadMoreListener = this;
        adapter.mNextLoadEnable = true;
        adapter.mLoadMoreEnable = true;
        adapter.mLoading = false;
        if (adapter.mRecyclerView == null) {
            adapter.mRecyclerView = recyclerView;
        }
        // Inflated against the RecyclerView's parent so that its layout params exist, without
        // attaching it there.
        View emptyView = requireActivity().getLayoutInflater()
                .inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);

        ((TextView) emptyView.findViewById(R.id.btn_empty_back)).setOnClickListener(
                new EmptyBackClickListener(this));
        // 设置空布局
        boolean insertEmptyView;
        if (adapter.mEmptyLayout == null) {
            adapter.mEmptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams emptyParams = emptyView.getLayoutParams();
            if (emptyParams != null) {
                params.width = emptyParams.width;
                params.height = emptyParams.height;
            }
            adapter.mEmptyLayout.setLayoutParams(params);
            insertEmptyView = true;
        } else {
            insertEmptyView = false;
        }
        // Clearing first leaves exactly one empty view in the container, even when the container
        // is reused.
        adapter.mEmptyLayout.removeAllViews();
        adapter.mEmptyLayout.addView(emptyView);
        adapter.mIsUseEmpty = true;
        // Only a freshly made container is announced as an inserted row, and only when
        // getEmptyViewCount() returns 1.
        if (insertEmptyView && adapter.getEmptyViewCount() == 1) {
            adapter.notifyItemInserted(0);
        }
        recyclerView.setAdapter(adapter);
        // Counterpart of the check in onResume(): exactly one of the two sends the first request.
        if (!isPagingEnabled()) {
            requestData(false);
        }
    }

    @Override
    public void onRefresh() {
        requestData(true);
    }

    /**
     * 加载下一页：页码由已有条数算出，失败后重试仍请求同一页
     */
    @Override
    public void onLoadMoreRequested() {
        ListPresenter listPresenter = (ListPresenter) presenter;
        // Integer division over a page size of 10: 20 items ask for page 3, and 25 items also ask
        // for page 3, because a partial page rounds down.
        listPresenter.page = adapter.mData.size() / 10 + 1;
        listPresenter.loadData(requireActivity(), false);
    }

    @Override
    public void showError(Throwable t, boolean refresh) {
        super.showError(t, refresh);
        ((SwipeRefreshLayout)mView).setRefreshing(false);
    }

    @Override
    public void setData(List list) {
        BaseDataBindingAdapter bindingAdapter = adapter;
        // The list object itself becomes the adapter's data, and appendData later adds to it, so
        // it must accept addAll. The footer goes back to status 1 with loading allowed again.
        bindingAdapter.mData = list;
        if (bindingAdapter.mRequestLoadMoreListener != null) {
            bindingAdapter.mNextLoadEnable = true;
            bindingAdapter.mLoadMoreEnable = true;
            bindingAdapter.mLoading = false;
            bindingAdapter.mLoadMoreView.mLoadMoreStatus = 1;
        }
        bindingAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadComplete() {
        // Called after setData or appendData for every non-null page; a setHasMore call that
        // follows may disable loading again.
        super.loadComplete();
        ((SwipeRefreshLayout)mView).setRefreshing(false);
        BaseDataBindingAdapter bindingAdapter = adapter;
        if (bindingAdapter.getLoadMoreViewCount() != 0) {
            bindingAdapter.mLoading = false;
            bindingAdapter.mNextLoadEnable = true;
            bindingAdapter.mLoadMoreView.mLoadMoreStatus = 1;
            bindingAdapter.notifyItemChanged(bindingAdapter.getLoadMoreViewPosition());
        }
    }

    @Override
    public void appendData(List list) {
        BaseDataBindingAdapter bindingAdapter = adapter;
        bindingAdapter.mData.addAll(list);
        // The start index is the old size: 20 items plus 10 new ones notify 10 rows from index 20.
        // When the list was empty before, the whole set is also redrawn.
        bindingAdapter.notifyItemRangeInserted(bindingAdapter.mData.size() - list.size(), list.size());
        if (bindingAdapter.mData.size() == list.size()) {
            bindingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadError(Throwable t) {
        BaseDataBindingAdapter bindingAdapter = adapter;
        // mLoading false lets a new load-more request start, and because no items were added,
        // onLoadMoreRequested computes the same page again.
        if (bindingAdapter.getLoadMoreViewCount() != 0){
            bindingAdapter.mLoading = false;
            bindingAdapter.mLoadMoreView.mLoadMoreStatus = 3;
            bindingAdapter.notifyItemChanged(bindingAdapter.getLoadMoreViewPosition());
        }
    }

    public void requestData(boolean refresh) {
        ListPresenter listPresenter = (ListPresenter) presenter;
        FragmentActivity activity = requireActivity();
        // Every request from here restarts at page 1, so onSuccess replaces the list rather than
        // appending to it.
        listPresenter.page = 1;
        if (listPresenter.isViewAttached()) {
            listPresenter.getView().showLoading(refresh);
        }
        listPresenter.loadData(activity, refresh);
    }
}
