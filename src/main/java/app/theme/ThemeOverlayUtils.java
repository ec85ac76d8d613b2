package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.mobile.auth.R;

import app.view.ThemeContextWrapper;

public class ThemeOverlayUtils {

    public static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};

    public static final int[] overlayAttrs = new int[] {com.valmeto.classify.R.attr.materialThemeOverlay};

    /**
     * Wraps the given context in the theme overlay set in the attributes. If there is no theme overlay
     * set, or the context already uses it, this will return the given context unmodified.
     */
    public static Context wrapWithThemeOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The overlay can come from the view's attributes, its default style attribute or its
        // default style resource; 0 means none is set.
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        final int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        // The wrap is skipped only when the context is already a ThemeContextWrapper with this
        // same overlay, so the same overlay is not stacked twice.
        boolean useOverlay =
                !(context instanceof ThemeContextWrapper)
                        || ((ThemeContextWrapper) context).themeResId != themeOverlayId;
        if (themeOverlayId != 0 && useOverlay) {
            ThemeContextWrapper themedContext = new ThemeContextWrapper(context, themeOverlayId);
            // Check if there is a theme set, and if so apply it on top of the overlay.
            a = context.obtainStyledAttributes(attrs, themeAttrs);
            final int themeId = a.getResourceId(0, 0);
            final int appTheme = a.getResourceId(1, 0);
            a.recycle();
            // An explicit android:theme wins over the app-namespace theme, and either one is
            // forced on top of the overlay.
            int themeOverride = themeId != 0 ? themeId : appTheme;
            if (themeOverride != 0) {
                themedContext.getTheme().applyStyle(themeOverride, true);
            }
            return themedContext;
        }
        return context;
    }
}
