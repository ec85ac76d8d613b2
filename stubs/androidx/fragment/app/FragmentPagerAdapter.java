// Stand-in for AndroidX's FragmentPagerAdapter (an AAR not served here): instantiateItem adds page
// fragments to the pager.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {

    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            // Commits at once; AndroidX holds the add until finishUpdate commits its transaction.
            manager.beginTransaction().add(container.getId(), fragment, tag).commitNow();
        }
        return fragment;
    }
}
