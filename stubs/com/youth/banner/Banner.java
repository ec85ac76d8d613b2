// Stand-in for the youth Banner library (an AAR not served here): one page per adapter item, made
// and bound by the BannerAdapter, laid side by side with the current one in view (neighbours peek
// in with the gallery effect); it moves on every 3 s while shown, a tap on a page tells the
// OnBannerListener, and the indicator shows the count and the current page.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final List<View> pages = new ArrayList<>();
    private OnBannerListener listener;
    private RectangleIndicator indicator;
    private int current;
    private int leftWidth;
    private int rightWidth;
    private int pageMargin;
    private float scale = 1f;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                setCurrentItem((current + 1) % pages.size());
            }
            postDelayed(this, 3000);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setAdapter(BannerAdapter adapter) {
        for (View page : pages) {
            removeView(page);
        }
        pages.clear();
        List datas = adapter.datas;
        for (int i = 0; i < datas.size(); i++) {
            Object holder = adapter.onCreateHolder(this, 0);
            adapter.onBindView(holder, datas.get(i), i, datas.size());
            // Each item gets its own holder, made and bound once here; the library instead shows
            // its pages through a ViewPager2, whose RecyclerView recycles holders and binds them
            // again as pages scroll.
            View page = ((RecyclerView.ViewHolder) holder).itemView;
            Object data = datas.get(i);
            int position = i;
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(data, position);
                }
            });
            addView(page, pages.size());
            pages.add(page);
        }
        setCurrentItem(0);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setIndicator(RectangleIndicator indicator) {
        this.indicator = indicator;
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        indicator.onPageChanged(pages.size(), current);
        return this;
    }

    public Banner setBannerGalleryEffect(int leftItemWidth, int rightItemWidth, int pageMargin, float scale) {
        float density = getResources().getDisplayMetrics().density;
        this.leftWidth = (int) (leftItemWidth * density);
        this.rightWidth = (int) (rightItemWidth * density);
        this.pageMargin = (int) (pageMargin * density);
        this.scale = scale;
        setClipChildren(false);
        requestLayout();
        return this;
    }

    /**
     * Jumps at once by laying the pages out again; the library's setCurrentItem scrolls its
     * ViewPager2 to the page with an animation.
     */
    public void setCurrentItem(int item) {
        current = item;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setScaleY(i == current ? 1f : scale);
        }
        if (indicator != null) {
            indicator.onPageChanged(pages.size(), current);
        }
        requestLayout();
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = Math.max(0, getMeasuredWidth() - leftWidth - rightWidth - 2 * pageMargin);
        for (View page : pages) {
            page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < pages.size(); i++) {
            View page = pages.get(i);
            int x = leftWidth + pageMargin + (i - current) * (page.getMeasuredWidth() + pageMargin);
            page.layout(x, 0, x + page.getMeasuredWidth(), page.getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(loop, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
