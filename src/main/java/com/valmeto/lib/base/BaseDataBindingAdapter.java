/*
 * Binds list items to DataBinding layouts, with subclasses supplying a layout ID and a binding
 * variable for each view type. When a holder is created, the layout is inflated through
 * DataBindingUtil, and any binding is stored as a tag on the root view. On each bind, convert
 * reads that tag back through the holder, sets the item on the variable, and then calls bindData.
 */
package com.valmeto.lib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmeto.classify.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 基于DataBinding的列表适配器
 */
public abstract class BaseDataBindingAdapter<T> extends BaseQuickAdapter<T, BaseDataBindingAdapter.ViewHolder> {

    public Context mContext;

    public BaseDataBindingAdapter(Context context) {
        // The -1 layout is a placeholder, because onCreateDefViewHolder takes the layout from
        // getLayoutId for each view type.
        super(-1);
        this.mContext = context;
        LayoutInflater.from(context);
    }


    @Override
    public void convert(BaseDataBindingAdapter.ViewHolder holder, T item) {
        if (holder.getDataBinding() != null) {
            holder.getDataBinding().setVariable(getBindingVariable(holder.getItemViewType()), item);
            // This forces the binding to apply now rather than on the next frame, so a recycled
            // row never briefly shows the previous item.
            holder.getDataBinding().executePendingBindings();
        }
        // bindData runs for binding layouts as well, so subclasses can add work that the binding
        // does not cover.
        bindData(holder, item);
    }

    /**
     * 非DataBinding布局在此绑定数据
     */
    public void bindData(BaseDataBindingAdapter.ViewHolder holder, T item) {
    }

    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // DataBindingUtil returns null for a layout without a layout root tag.
        if (binding == null) {
            // 布局不是DataBinding布局时直接inflate
            return mLayoutInflater.inflate(layoutResId, parent, false);
        }
        View view = binding.getRoot();
        // This tag is the only link that getDataBinding uses to find the binding again.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }


    @Override
    public BaseDataBindingAdapter.ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(getLayoutId(viewType), parent));
    }

    /**
     * 根据不同的viewType获取布局ID
     */
    public abstract int getLayoutId(int viewType);

    /**
     * 根据不同的viewType获取对应的BR值
     */
    public abstract int getBindingVariable(int viewType);

    /**
     * 提供获取Binding的方法
     */
    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View v) {
            super(v);
        }

        /**
         * Returns the binding getItemView tagged; null for a layout inflated without DataBinding.
         */
        public ViewDataBinding getDataBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }


}
