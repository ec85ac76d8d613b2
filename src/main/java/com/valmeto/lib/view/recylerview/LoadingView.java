/*
 * Covers the screen area it fills with a centered spinner and, while visible, takes every touch
 * that reaches it.
 */
package com.valmeto.lib.view.recylerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载中视图：居中的进度圈，显示时拦住下面的点击
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The spinner is added in code, so the view needs no layout file of its own.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes each touch, so while the overlay is visible the views beneath it
        // get no clicks.
        return true;
    }
}
