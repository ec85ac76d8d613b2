// Stand-in for AndroidX's BackStackRecord (the FragmentTransaction that beginTransaction() gives)
// under its obfuscated name b_2: d(..) = doAddOp, g() = commit(); the named calls as on
// FragmentTransaction. Each op goes to the platform's transaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class b_2 {

    private final FragmentTransaction transaction;

    public b_2(FragmentManager manager) {
        transaction = manager.host.getFragmentManager().beginTransaction();
    }

    /** doAddOp: op 1 adds, 2 replaces. */
    public void d(int containerViewId, android.app.Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public b_2 add(int containerViewId, android.app.Fragment fragment, String tag) {
        d(containerViewId, fragment, tag, 1);
        return this;
    }

    public b_2 replace(int containerViewId, android.app.Fragment fragment) {
        d(containerViewId, fragment, null, 2);
        return this;
    }

    public b_2 hide(android.app.Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public b_2 show(android.app.Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }

    public void commitNow() {
        transaction.commitNow();
    }

    /** commit() */
    public int g() {
        return commit();
    }
}
