// Stand-in for blankj's SpanUtils (an AAR not served here), with the fields the code sets
// directly: each segment is a text (mType 0) with its colour and size; applyLast() adds the pending
// segment, create() sets the whole text on the TextView.
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class SpanUtils {

    private static final int COLOR_DEFAULT = 0xFEFFFFFF;

    public int mType = -1;
    public CharSequence mText;
    public int foregroundColor = COLOR_DEFAULT;
    public int fontSize = -1;
    private final TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SpanUtils(TextView textView) {
        mTextView = textView;
    }

    public SpanUtils append(CharSequence text) {
        applyLast();
        mType = 0;
        mText = text;
        return this;
    }

    public void applyLast() {
        if (mType == 0 && mText != null) {
            int start = mBuilder.length();
            mBuilder.append(mText);
            if (foregroundColor != COLOR_DEFAULT) {
                mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (fontSize != -1) {
                mBuilder.setSpan(new AbsoluteSizeSpan(fontSize), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mType = -1;
        mText = null;
        foregroundColor = COLOR_DEFAULT;
        fontSize = -1;
    }

    public SpannableStringBuilder create() {
        applyLast();
        mTextView.setText(mBuilder);
        return mBuilder;
    }
}
