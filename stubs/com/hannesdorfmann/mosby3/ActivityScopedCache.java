// Stand-in for Mosby 3's ActivityScopedCache (Mosby is not served here): the presenters kept for
// one activity, by view id.
package com.hannesdorfmann.mosby3;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.HashMap;
import java.util.Map;

public class ActivityScopedCache {
    public final Map<String, PresenterHolder> presenterMap = new HashMap<>();

    public static class PresenterHolder {
        public MvpPresenter presenter;
    }
}
