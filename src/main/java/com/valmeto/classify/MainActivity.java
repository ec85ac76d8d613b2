/*
 * Runs the two-tab main screen, where a home fragment and a mine fragment share one container.
 * showTab shows one fragment, hides the other and recolours both tab labels. Both fragments are
 * added once, under the tags "home" and "mine", and are looked up by tag when the activity is
 * recreated. A subscription to the app's event bus switches to the mine tab on any
 * HeaderClickEvent, and onDestroy releases it.
 */
package com.valmeto.classify;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.mine.MineFragment;
import app.util2.DataProvider;
import bus.EventSubject;
import com.blankj.utilcode.util.BarUtils;
import home.page.HomeFragment;
import message.HeaderClickEvent;
import rx.Subscription;

/**
 * 主页：底部两个标签，首页和我的；首页的头像或昵称被点时切到我的
 */
@Route(path = "/android/home")
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public HomeFragment homeFragment;
    public MineFragment mineFragment;
    public TextView homeTab;
    public TextView mineTab;
    public Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar takes the same accent colour that marks the selected tab label.
        BarUtils.setStatusBarColor(this, getColor(R.color.colorAccent));
        setContentView(R.layout.activity_main);
        homeTab = (TextView) findViewById(R.id.tab_home);
        mineTab = (TextView) findViewById(R.id.tab_mine);
        homeTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        // After a restart the platform has put the fragments back already.
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
        // Only the home fragment is tested, because both fragments are added in the same
        // transaction and so come back together.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            mineFragment = new MineFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, homeFragment, "home")
                    .add(R.id.main_container, mineFragment, "mine")
                    .commit();
        }
        // The screen always opens on the home tab, including after recreation.
        showTab(0);
        // No scheduler is given, so the callback runs on whichever thread posts the event. Any
        // other event type is ignored.
        subscription = ((EventSubject) DataProvider.getInstance().bus).subscribe(event -> {
            if (event instanceof HeaderClickEvent) {
                showTab(1);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from reaching this destroyed activity.
        subscription.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the mine tab selects index 0.
        showTab(v.getId() == R.id.tab_mine ? 1 : 0);
    }

    /**
     * 0 首页，1 我的
     */
    public void showTab(int index) {
        // Any index other than 0 counts as the mine tab. E.g. showTab(1) shows mine, hides home,
        // and colours mineTab with colorAccent and homeTab with tc_grey.
        getSupportFragmentManager().beginTransaction()
                .show(index == 0 ? homeFragment : mineFragment)
                .hide(index == 0 ? mineFragment : homeFragment)
                .commit();
        homeTab.setTextColor(getColor(index == 0 ? R.color.colorAccent : R.color.tc_grey));
        mineTab.setTextColor(getColor(index == 1 ? R.color.colorAccent : R.color.tc_grey));
    }
}
