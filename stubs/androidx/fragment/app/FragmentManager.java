// Stand-in for AndroidX's FragmentManager (an AAR not served here): hands its transactions to the
// host activity's platform FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {

    final Activity host;

    public FragmentManager(Activity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public boolean executePendingTransactions() {
        return host.getFragmentManager().executePendingTransactions();
    }

    public android.app.Fragment findFragmentByTag(String tag) {
        return host.getFragmentManager().findFragmentByTag(tag);
    }
}
