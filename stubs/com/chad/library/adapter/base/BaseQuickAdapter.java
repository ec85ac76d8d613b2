// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (the library is an AAR not served
// here): a RecyclerView adapter over a list with an empty view and a load-more footer that asks its
// listener for the next page once the footer is shown.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int LOADING_VIEW = 0x222;
    public static final int EMPTY_VIEW = 0x555;

    public boolean mNextLoadEnable;
    public boolean mLoadMoreEnable;
    public boolean mLoading;
    public LoadMoreView mLoadMoreView = new LoadMoreView();
    public RequestLoadMoreListener mRequestLoadMoreListener;
    /** the empty view's container */
    public FrameLayout mEmptyLayout;
    public boolean mIsUseEmpty = true;
    public LayoutInflater mLayoutInflater;
    public List<T> mData;
    public RecyclerView mRecyclerView;
    public final int mLayoutResId;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId) {
        this.mLayoutResId = layoutResId;
        this.mData = new ArrayList<>();
    }

    /** Binds one item. */
    public abstract void convert(VH holder, T item);

    public View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    public VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    /** Makes a holder of the adapter's declared holder class. */
    @SuppressWarnings("unchecked")
    public VH createBaseViewHolder(View view) {
        for (Class<?> z = getClass(); z != null; z = z.getSuperclass()) {
            Type type = z.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            // Only a public constructor taking a View is tried here, and any
                            // failure throws; the library also reaches non-public and inner-class
                            // constructors and falls back to a plain BaseViewHolder when none
                            // works.
                            return (VH) ((Class<?>) arg).getConstructor(View.class).newInstance(view);
                        } catch (ReflectiveOperationException ex) {
                            throw new IllegalStateException(ex);
                        }
                    }
                }
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !mIsUseEmpty
                || mData.size() != 0) {
            return 0;
        }
        return 1;
    }

    public int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable
                || (!mNextLoadEnable && mLoadMoreView.mLoadMoreEndGone) || mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * This adapter has no header or footer rows, so the load-more footer sits right after the
     * data; the library adds their counts to this position.
     */
    public int getLoadMoreViewPosition() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        return getEmptyViewCount() == 1 ? 1 : mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        return position < mData.size() ? 0 : LOADING_VIEW;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == EMPTY_VIEW) {
            if (mEmptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyLayout.getParent()).removeView(mEmptyLayout);
            }
            return createBaseViewHolder(mEmptyLayout);
        }
        if (viewType == LOADING_VIEW) {
            VH holder = createBaseViewHolder(mLoadMoreView.create(parent));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failed page is asked for again.
                    if (mLoadMoreView.mLoadMoreStatus == 3) {
                        mLoadMoreView.mLoadMoreStatus = 1;
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                }
            });
            return holder;
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            mLoadMoreView.convert(holder.itemView);
            // The footer is on screen: on the next turn, unless a load is running or ended, ask
            // for the next page.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // The library runs this check during the bind itself, for any row near the
                    // end, and posts only the listener call. Here only the footer's bind starts
                    // it, and the whole check waits for the posted turn.
                    if (getLoadMoreViewCount() != 0 && mLoadMoreView.mLoadMoreStatus == 1 && !mLoading) {
                        mLoadMoreView.mLoadMoreStatus = 2;
                        mLoading = true;
                        notifyItemChanged(getLoadMoreViewPosition());
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        } else if (viewType != EMPTY_VIEW) {
            convert(holder, mData.get(position));
        }
    }
}
