// Stand-in for AndroidX's FragmentTransaction (the one beginTransaction() gives; an AAR not served
// here): each op goes to the platform's transaction.
package androidx.fragment.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    public FragmentTransaction(FragmentManager manager) {
        transaction = manager.host.getFragmentManager().beginTransaction();
    }

    /** Op 1 adds, 2 replaces. */
    public void doAddOp(int containerViewId, android.app.Fragment fragment, String tag, int op) {
        // Any op other than 2 is added here, while AndroidX records the op code itself in the
        // transaction.
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public FragmentTransaction add(int containerViewId, android.app.Fragment fragment, String tag) {
        doAddOp(containerViewId, fragment, tag, 1);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, android.app.Fragment fragment) {
        doAddOp(containerViewId, fragment, null, 2);
        return this;
    }

    public FragmentTransaction hide(android.app.Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public FragmentTransaction show(android.app.Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }

    public void commitNow() {
        transaction.commitNow();
    }
}
