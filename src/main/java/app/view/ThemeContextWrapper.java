package app.view;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * A context wrapper that applies a theme overlay and remembers which one.
 */
public class ThemeContextWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
