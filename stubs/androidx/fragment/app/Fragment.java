// Stand-in for AndroidX's Fragment (an AAR not served here), built on the platform's
// android.app.Fragment so that a FragmentManager really attaches it, creates its view and runs its
// lifecycle. The app's code overrides both the named callbacks and the obfuscated ones (L, N, O, P,
// Q, R, S, T, W, X, Y, Z, a0, b0); each platform callback calls the obfuscated one.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment extends android.app.Fragment implements LifecycleOwner {

    /** mView: the root view from onCreateView, set before b0 and cleared after S. */
    public View Y;
    /** mCalled, set by subclasses that replace a callback without calling super. */
    public boolean D;
    /** mRemoving, as isRemoving() says when the fragment is destroyed. */
    public boolean m;

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** requireActivity() */
    public final FragmentActivity m() {
        return (FragmentActivity) getActivity();
    }

    /** getContext() */
    public final Context p() {
        return getContext();
    }

    /** requireContext() */
    public final Context w0() {
        if (getContext() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return getContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        N(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        O(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return Q(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Y = view;
        b0(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Y = getView();
        L(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Z();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        X();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
        W();
    }

    @Override
    public void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
        a0();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Y(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        S();
        Y = null;
    }

    @Override
    public void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
        m = isRemoving();
        R();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        T();
    }

    /** onActivityCreated */
    public void L(Bundle savedInstanceState) {
    }

    /** onAttach(Activity) */
    public void N(Activity activity) {
    }

    /** onAttach(Context) */
    public void O(Context context) {
    }

    /** onCreate */
    public void P(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onDestroy */
    public void R() {
    }

    /** onDestroyView */
    public void S() {
        D = true;
    }

    /** onDetach */
    public void T() {
    }

    /** onPause */
    public void W() {
    }

    /** onResume */
    public void X() {
    }

    /** onSaveInstanceState */
    public void Y(Bundle outState) {
    }

    /** onStart */
    public void Z() {
    }

    /** onStop */
    public void a0() {
    }

    /** onViewCreated */
    public void b0(View view, Bundle savedInstanceState) {
    }
}
