package com.valmeto.classify.exchangeticket;

import androidx.fragment.app.Fragment;

import app.ui.TabActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * @Description 兑换券：未使用 / 已使用
 */
@Route(path = "/android/coinCertificate/coinCertificate")
public class ExchangeTicketActivity extends TabActivity {

    @Override
    public String getTitleText() {
        return "兑换券";
    }

    @Override
    public int getPageCount() {
        return 2;
    }

    @Override
    public Fragment getFragment(int position) {
        return CouponListFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "未使用" : "已使用";
    }
}
