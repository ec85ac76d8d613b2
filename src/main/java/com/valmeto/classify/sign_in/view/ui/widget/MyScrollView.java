package com.valmeto.classify.sign_in.view.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The sign calendar page's scroll view, holding the listener the page hands it.
 */
public class MyScrollView extends ScrollView {

    /** Declares no callback: the page's listener only keeps a reference to the page. */
    public interface ScrollListener {
    }

    public ScrollListener scrollListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
