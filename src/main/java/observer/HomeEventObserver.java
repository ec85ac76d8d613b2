/*
 * Each event passed to onResult, of any type, makes the held HomeFragment call refreshUserCard.
 * The event object itself is never read.
 */
package observer;

import callback.ResultCallback;
import home.page.HomeFragment;

/**
 * 首页的总线订阅者：登录、登出、用户信息更新等事件到来时刷新用户卡片
 */
public class HomeEventObserver implements ResultCallback<Object> {

    public final HomeFragment fragment;

    public HomeEventObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object event) {
        fragment.refreshUserCard();
    }
}
