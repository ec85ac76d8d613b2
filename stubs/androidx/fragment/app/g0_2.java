// Stand-in for AndroidX's FragmentPagerAdapter under its obfuscated name g0_2: c() = getCount,
// k(int) = getItem, d(int) = getPageTitle; instantiateItem adds page fragments to the pager.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class g0_2 {

    private final FragmentManager manager;

    public g0_2(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int c();

    public abstract Fragment k(int position);

    public CharSequence d(int position) {
        return null;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = k(position);
            manager.beginTransaction().add(container.getId(), fragment, tag).commitNow();
        }
        return fragment;
    }
}
