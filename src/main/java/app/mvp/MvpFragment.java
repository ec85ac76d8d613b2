package app.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public abstract class MvpFragment<V extends p7.b_2, P extends p7.a_2<V>> extends Fragment implements q7.c_2<V, P>, p7.b_2 {

    public P presenter;
    public q7.a_2<V, P> mvpDelegate;

    public q7.a_2<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new q7.b_2<>(this, this, true, true);
        }
        return mvpDelegate;
    }

    @Override
    @Deprecated
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q7.b_2 delegate = (q7.b_2) getMvpDelegate();
        p7.a_2 restoredPresenter;
        // A cached presenter is looked up only when there is saved state and delegate.c is set.
        // Every other path creates one through delegate.a().
        if (savedInstanceState != null && delegate.c) {
            // Assigns delegate.f from the id onSaveInstanceState() saved, so the same id is reused
            // when saving again and when removing the cache entry.
            if ((delegate.f = savedInstanceState.getString("com.example.mosby3.fragment.mvp.id")) != null) {
                // reuse the presenter kept for this view id, if any
                Activity activity = delegate.b();
                String viewId = delegate.f;
                Objects.requireNonNull(viewId, "View id is null");
                s7.a_2 scopedCache = s7.b_2.a(activity);
                restoredPresenter = null;
                if (scopedCache != null) {
                    s7.a_2.a_3 holder = scopedCache.a.get(viewId);
                    if (holder != null) {
                        restoredPresenter = holder.a;
                    }
                }
                // An id with no cached entry also falls back to a new presenter.
                if (restoredPresenter == null) {
                    restoredPresenter = delegate.a();
                }
            } else {
                restoredPresenter = delegate.a();
            }
        } else {
            restoredPresenter = delegate.a();
        }
        ((MvpFragment) delegate.a).presenter = restoredPresenter;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        q7.b_2 delegate = (q7.b_2) getMvpDelegate();
        // The id is written only when c or d is set. Otherwise no id survives and onCreate()
        // builds a fresh presenter.
        if ((delegate.c || delegate.d) && outState != null) {
            outState.putString("com.example.mosby3.fragment.mvp.id", delegate.f);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onStart() {
        super.onStart();
        q7.b_2 delegate = (q7.b_2) getMvpDelegate();
        // True only between onViewCreated() and onDestroyView(); throws when no view was created.
        if (!delegate.e) {
            throw new IllegalStateException("It seems that you are using "
                    + delegate.a.getClass().getCanonicalName()
                    + " as headless (UI less) fragment (because onViewCreated() has not been called or maybe delegation misses that part). Having a Presenter without a View (UI) doesn't make sense. Simply use an usual fragment instead of an MvpFragment if you want to use a UI less Fragment");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onStop() {
        super.onStop();
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        q7.b_2 delegate = (q7.b_2) getMvpDelegate();
        delegate.e = false;
        delegate.d().a();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        q7.b_2 delegate = (q7.b_2) getMvpDelegate();
        Activity activity = delegate.b();
        Fragment fragment = delegate.b;
        // decide whether the presenter is kept
        boolean retain = delegate.c;
        // During a configuration change delegate.c decides. A finishing activity never retains.
        // Otherwise retention follows !fragment.mRemoving.
        if (!activity.isChangingConfigurations()) {
            if (activity.isFinishing()) {
                retain = false;
            } else {
                retain = !fragment.mRemoving;
            }
        }
        p7.a_2 activePresenter = delegate.d();
        if (!retain) {
            activePresenter.destroy();
        }
        // Removing the entry after destroy() means a later restore under this id builds a new
        // presenter instead of the destroyed one.
        if (!retain) {
            String viewId = delegate.f;
            if (viewId != null) {
                s7.a_2 scopedCache = s7.b_2.a(activity);
                if (scopedCache != null) {
                    scopedCache.a.remove(viewId);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        q7.b_2 delegate = (q7.b_2) getMvpDelegate();
        // The view is attached first, so e stays false if attaching throws.
        delegate.d().b(delegate.c());
        delegate.e = true;
    }


}
