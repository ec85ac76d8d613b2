/*
 * Tabbed title-bar activity: a pager adapter built with the activity asks the subclass for the
 * page count, fragments and titles, and onCreate binds it to the ViewPager and lets TabLayout
 * build its tabs from it.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valmeto.classify.R;

/**
 * @Description 可设置多个标签页的Activity
 *
 */
public abstract class TabActivity extends BaseTitleActivity {

    public abstract int getPageCount();

    public abstract Fragment getFragment(int position);

    public abstract CharSequence getPageTitle(int position);

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for that position
            // yet, so getFragment should return a new instance.
            return getFragment(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Qualified with TabActivity.this, because the bare call would resolve to this adapter
            // method and recurse.
            return TabActivity.this.getPageTitle(position);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablayout_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

}
