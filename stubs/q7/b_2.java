// Stand-in for Mosby 3's FragmentMvpDelegateImpl under its obfuscated name (Mosby is not served
// here): holds the fragment's presenter settings and makes, finds and caches its presenter.
package q7;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.UUID;

public class b_2<V extends p7.b_2, P extends p7.a_2<V>> implements a_2<V, P> {
    public final c_2<V, P> a;
    public final Fragment b;
    public final boolean c;
    public final boolean d;
    public boolean e;
    public String f;

    public b_2(Fragment fragment, c_2<V, P> callback, boolean keepPresenterDuringScreenOrientationChange,
            boolean keepPresenterOnBackstack) {
        if (callback == null) {
            throw new NullPointerException("MvpDelegateCallback is null!");
        }
        if (fragment == null) {
            throw new NullPointerException("Fragment is null!");
        }
        a = callback;
        b = fragment;
        c = keepPresenterDuringScreenOrientationChange;
        d = keepPresenterOnBackstack;
    }

    /** Creates the presenter and, when it is kept across orientation changes, caches it under a new view id. */
    public P a() {
        P presenter = a.createPresenter();
        if (presenter == null) {
            throw new NullPointerException("Presenter returned from createPresenter() is null.");
        }
        if (c) {
            f = UUID.randomUUID().toString();
            s7.b_2.b(b(), f, presenter);
        }
        return presenter;
    }

    public Activity b() {
        Activity activity = b.requireActivity();
        if (activity == null) {
            throw new NullPointerException("Activity returned by the fragment is null. Fragment is " + b);
        }
        return activity;
    }

    public V c() {
        V view = a.getMvpView();
        if (view == null) {
            throw new NullPointerException("View returned from getMvpView() is null");
        }
        return view;
    }

    public P d() {
        P presenter = a.getPresenter();
        if (presenter == null) {
            throw new NullPointerException("Presenter returned from getPresenter() is null");
        }
        return presenter;
    }
}
