// Stand-in for AndroidX's ViewPager (an AAR not served here): a FrameLayout that has its
// FragmentPagerAdapter add the current page and its neighbours as fragments and shows only
// the current page's view. Pages change through setCurrentItem (no swiping).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private int currentItem;
    private final List<Object> pages = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        pages.clear();
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        for (int i = Math.max(0, item - 1); i <= item + 1 && i < adapter.getCount(); i++) {
            while (pages.size() <= i) {
                pages.add(null);
            }
            if (pages.get(i) == null) {
                pages.set(i, adapter.instantiateItem(this, i));
            }
        }
        showCurrent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    private void showCurrent() {
        for (int i = 0; i < pages.size(); i++) {
            View view = pages.get(i) == null ? null : ((android.app.Fragment) pages.get(i)).getView();
            if (view != null) {
                view.setVisibility(i == currentItem ? VISIBLE : GONE);
            }
        }
    }
}
