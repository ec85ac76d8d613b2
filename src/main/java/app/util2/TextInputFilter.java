/*
 * An InputFilter with two modes that rejects typed or pasted text by returning an empty
 * replacement and keeps it by returning null.
 */
package app.util2;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 特殊字符屏蔽过滤器
 */
public class TextInputFilter implements InputFilter {

    public final int mode;

    public TextInputFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = "";
        switch (mode) {
            case 0:
                // Mode 0 keeps a chunk only if every character is a letter, the pipe, or in the
                // regex's CJK range; a chunk such as ab1 is dropped whole. A deletion's empty
                // source fails the match, but its empty replacement still deletes.
                String regEx = "[a-zA-Z|\\u4e00-\\u9fa5]+";
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.matches()) {
                    break;
                }
                return result;
            default:
                // Other modes drop only a source that is exactly one space, so a pasted "a b"
                // still goes through.
                if (!source.toString().equals(" ")) {
                    break;
                }
                return result;
        }
        return null;
    }
}
