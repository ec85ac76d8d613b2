package com.valmeto.lib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmeto.classify.R;

import z3.b_2;
import z3.e_2;

/**
 * 基于DataBinding的列表适配器
 */
public abstract class BaseDataBindingAdapter<T> extends b_2<T, BaseDataBindingAdapter.ViewHolder> {

    public Context mContext;

    public BaseDataBindingAdapter(Context context) {
        super(-1);
        this.mContext = context;
        LayoutInflater.from(context);
    }


    @Override
    public void a(BaseDataBindingAdapter.ViewHolder holder, T item) {
        // The variable ID is chosen per view type, so each layout binds its own item variable.
        if (holder.getDataBinding() != null) {
            holder.getDataBinding().setVariable(getBindingVariable(holder.getItemViewType()), item);
            holder.getDataBinding().c();
        }
        bindData(holder, item);
    }

    /**
     * 非DataBinding布局在此绑定数据
     */
    public void bindData(BaseDataBindingAdapter.ViewHolder holder, T item) {
    }

    @Override
    public View e(int layoutResId, ViewGroup parent) {
        // attachToRoot is false because the list attaches the item view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(m, layoutResId, parent, false);
        if (binding == null) {
            // 布局不是DataBinding布局时直接inflate
            return m.inflate(layoutResId, parent, false);
        }
        View view = binding.getRoot();
        // Stores the binding on the root view so ViewHolder.getDataBinding can read it back; views
        // from the non-DataBinding branch carry no such tag.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }


    @Override
    public BaseDataBindingAdapter.ViewHolder j(ViewGroup parent, int viewType) {
        return (BaseDataBindingAdapter.ViewHolder) b(e(getLayoutId(viewType), parent));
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
    public static class ViewHolder extends e_2 {

        public ViewHolder(View v) {
            super(v);
        }

        /**
         * Returns the binding tagged in e; null when the layout was inflated without DataBinding.
         */
        public ViewDataBinding getDataBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }


}
