/*
 * Bridges the event bus to MineFragment: login responses and user-update events redraw the
 * fragment's user section, and every other event is ignored.
 */
package app.mine;

import callback.ResultCallback;

import event.LoginResponse;
import event.UserUpdateEvent;

/**
 * 用户事件订阅者，收到相关事件时刷新用户信息
 */
public class UserEventSubscriber implements ResultCallback<Object> {

	public final MineFragment fragment;

	public UserEventSubscriber(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object event) {
		if (event instanceof LoginResponse || event instanceof UserUpdateEvent) {
			fragment.refreshUserInfo();
		}
	}
}
