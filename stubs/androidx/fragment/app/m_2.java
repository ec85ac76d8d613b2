// Stand-in for AndroidX's DialogFragment under its obfuscated name m_2, built on the platform's
// DialogFragment: x0 = onCreateDialog, w0 = dismissInternal, g = mArguments, m()/p() as on Fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class m_2 extends android.app.DialogFragment {

    public Bundle g;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        g = args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return x0(savedInstanceState);
    }

    public Dialog x0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public final FragmentActivity m() {
        return (FragmentActivity) getActivity();
    }

    public final Context p() {
        return getContext();
    }

    public void show(FragmentManager manager, String tag) {
        show(manager.host.getFragmentManager(), tag);
    }

    public void w0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
