// Stand-in for Material's TextInputLayout (an AAR not served here): a LinearLayout holding an
// end icon before its text field, with the hint from android:hint, shown while hintEnabled is set.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public boolean hintEnabled = true;
    private final CharSequence hint;
    private final ImageButton endIconView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = a.getText(0);
        a.recycle();
        endIconView = new ImageButton(context);
        int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
        addView(endIconView, new LayoutParams(size, size));
    }

    public CharSequence getHint() {
        return hintEnabled ? hint : null;
    }

    public View getEndIconView() {
        return endIconView;
    }
}
