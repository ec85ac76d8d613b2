/*
 * Shows a two-tab page whose tab position doubles as the coupon status. Position 0 builds a status
 * 0 list titled unused, and position 1 builds a status 1 list titled used, both through
 * CouponListFragment.newInstance.
 */
package com.valmeto.classify.exchangeticket;

import androidx.fragment.app.Fragment;

import app.signdialog.ViewClickHandler;
import app.ui.TabActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmeto.classify.R;

/**
 * @Description 兑换券：未使用 / 已使用
 */
@Route(path = "/android/coinCertificate/coinCertificate")
public class ExchangeTicketActivity extends TabActivity {

    /**
     * 标题栏返回按钮关闭本页
     */
    @Override
    public void onAttachedToWindow() {
        // The back button is looked up only after the window is attached, and super runs first so
        // the base class finishes its own setup.
        super.onAttachedToWindow();
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickHandler(this));
    }

    @Override
    public String getTitleText() {
        return "兑换券";
    }

    @Override
    public int getPageCount() {
        // The count must stay in step with getPageTitle, which treats every position other than 0
        // as the used tab.
        return 2;
    }

    @Override
    public Fragment getFragment(int position) {
        // The position is passed straight through as the status, so tab order decides which list
        // each tab loads.
        return CouponListFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "未使用" : "已使用";
    }
}
