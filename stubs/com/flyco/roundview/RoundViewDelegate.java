// Stand-in for FlycoRoundView's RoundViewDelegate (an AAR not served here): keeps a round view's
// background colour, corner radius and stroke, and setBgSelector() paints them as the view's
// background.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RoundViewDelegate {

    public int backgroundColor;
    public int cornerRadius;
    public int strokeWidth;
    public int strokeColor;
    private final View view;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.valmeto.classify.R.styleable.RoundView);
            backgroundColor = a.getColor(com.valmeto.classify.R.styleable.RoundView_rv_backgroundColor, 0);
            cornerRadius = a.getDimensionPixelSize(com.valmeto.classify.R.styleable.RoundView_rv_cornerRadius, 0);
            strokeWidth = a.getDimensionPixelSize(com.valmeto.classify.R.styleable.RoundView_rv_strokeWidth, 0);
            strokeColor = a.getColor(com.valmeto.classify.R.styleable.RoundView_rv_strokeColor, 0);
            a.recycle();
        }
        setBgSelector();
    }

    /**
     * Builds one plain shape for every state; the library's version builds a state list with
     * pressed colours and can add a ripple.
     */
    public void setBgSelector() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }
}
