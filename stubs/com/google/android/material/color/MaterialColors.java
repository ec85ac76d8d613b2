// Stand-in for Material's MaterialColors (getColor, layer).
package com.google.android.material.color;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public class MaterialColors {
    /** The colour the view's theme gives attr; throws when the theme has none. */
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName()
                    + " requires a value for the attribute " + view.getResources().getResourceName(attr));
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** overlayColor at overlayAlpha of its own alpha, composited over backgroundColor. */
    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        int fgA = Math.round(Color.alpha(overlayColor) * overlayAlpha);
        int bgA = Color.alpha(backgroundColor);
        int a = 0xFF - (0xFF - bgA) * (0xFF - fgA) / 0xFF;
        if (a == 0) {
            return 0;
        }
        int r = (0xFF * Color.red(overlayColor) * fgA + Color.red(backgroundColor) * bgA * (0xFF - fgA)) / (a * 0xFF);
        int g = (0xFF * Color.green(overlayColor) * fgA + Color.green(backgroundColor) * bgA * (0xFF - fgA)) / (a * 0xFF);
        int b = (0xFF * Color.blue(overlayColor) * fgA + Color.blue(backgroundColor) * bgA * (0xFF - fgA)) / (a * 0xFF);
        return Color.argb(a, r, g, b);
    }
}
