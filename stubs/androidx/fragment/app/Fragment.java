// Stand-in for AndroidX's Fragment (an AAR not served here), built on the platform's
// android.app.Fragment so that a FragmentManager really attaches it, creates its view and runs its
// lifecycle; its callbacks also move its Lifecycle.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment extends android.app.Fragment implements LifecycleOwner {

    /** The root view from onCreateView, set in onViewCreated and cleared in onDestroyView. */
    public View mView;
    /** As isRemoving() says when the fragment is destroyed. */
    public boolean mRemoving;

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final FragmentActivity requireActivity() {
        return (FragmentActivity) getActivity();
    }

    public final Context requireContext() {
        if (getContext() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mView = view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mView = getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mView = null;
    }

    @Override
    public void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
        mRemoving = isRemoving();
    }
}
