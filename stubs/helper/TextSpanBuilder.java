// Stand-in for blankj's SpanUtils (an AAR not served here), with the fields the code sets
// directly: each segment is a text (type 0) with its colour and size; applyLast() adds the pending
// segment, create() sets the whole text on the TextView (also used where the code said
// utils.SpanBuilder).
package helper;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextSpanBuilder {

    private static final int COLOR_DEFAULT = 0xFEFFFFFF;

    public int type = -1;
    public CharSequence text;
    public int foregroundColor = COLOR_DEFAULT;
    public int fontSize = -1;
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public TextSpanBuilder(TextView textView) {
        this.textView = textView;
    }

    public TextSpanBuilder append(CharSequence text) {
        applyLast();
        type = 0;
        this.text = text;
        return this;
    }

    public void applyLast() {
        if (type == 0 && text != null) {
            int start = builder.length();
            builder.append(text);
            if (foregroundColor != COLOR_DEFAULT) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (fontSize != -1) {
                builder.setSpan(new AbsoluteSizeSpan(fontSize), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        type = -1;
        text = null;
        foregroundColor = COLOR_DEFAULT;
        fontSize = -1;
    }

    public SpannableStringBuilder create() {
        applyLast();
        textView.setText(builder);
        return builder;
    }
}
