/*
 * Shows one page of coupons for a single status, the integer the fragment is created with. The
 * status travels in the arguments bundle and is read back twice: once to build the presenter that
 * fetches the list, and once to build the adapter that picks the row layout. The inherited list
 * screen drives the presenter and the adapter together.
 */
package com.valmeto.classify.exchangeticket;

import android.content.Context;
import android.os.Bundle;

import com.valmeto.classify.R;
import com.valmeto.lib.base.BaseDataBindingAdapter;

import java.util.Map;

import app.lazy.LazyLoadFragment;
import app.mvp.BasePresenter;
import app.ui.CommonListFragment;

/**
 * @Description 兑换券列表，status 0 未使用、1 已使用；每次可见时刷新
 */
public class CouponListFragment extends CommonListFragment implements LazyLoadFragment {

    /**
     * The fragment must be built here, because createPresenter and createAdapter both call
     * getArguments().getInt("status"), and without an arguments bundle that call fails.
     */
    public static CouponListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter gets the same status as the adapter, so the rows it loads match the layout
        // chosen below.
        return new CouponListPresenter(getArguments().getInt("status"));
    }

    @Override
    public BaseDataBindingAdapter createAdapter() {
        // getContext() is the fragment's current host, so the adapter must be created while the
        // fragment is attached.
        return new CouponAdapter(getContext(), getArguments().getInt("status"));
    }

    /**
     * Binds each coupon as a raw Map, and fixes its row layout by the status given at
     * construction.
     */
    public static class CouponAdapter extends BaseDataBindingAdapter<Map> {
        public final int status;

        public CouponAdapter(Context context, int status) {
            super(context);
            this.status = status;
        }

        @Override
        public int getLayoutId(int viewType) {
            // Status 0 uses item_coupon and any other value uses item_coupon_check; for example,
            // tab 1 of the exchange ticket page passes 1 and gets item_coupon_check.
            return status == 0 ? R.layout.item_coupon : R.layout.item_coupon_check;
        }

        @Override
        public int getBindingVariable(int viewType) {
            return 3;
        }
    }
}
