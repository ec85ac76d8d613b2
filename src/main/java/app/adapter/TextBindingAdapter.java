/*
 * Sets a TextView's text only when the content actually differs, skipping a needless reset.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * @Description DataBinding文本绑定：内容不变时不重设
 */
public class TextBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // A null text counts as equal to an empty view, so null never clears it again.
        if (TextUtils.equals(text, oldText) || (text == null && oldText.length() == 0)) {
            return;
        }
        view.setText(text);
    }
}
