// Stand-in for AndroidX's DialogFragment (an AAR not served here), built on the platform's
// DialogFragment.
package androidx.fragment.app;

import android.os.Bundle;

public class DialogFragment extends android.app.DialogFragment {

    public Bundle mArguments;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }

    public final FragmentActivity requireActivity() {
        // Returns null when the fragment is unattached, unlike AndroidX, which throws
        // IllegalStateException.
        return (FragmentActivity) getActivity();
    }

    public void show(FragmentManager manager, String tag) {
        show(manager.host.getFragmentManager(), tag);
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
