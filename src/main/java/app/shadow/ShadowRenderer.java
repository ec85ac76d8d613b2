/*
 * Holds the path, the paints and the static gradient buffers used to draw a shadow. setBaseColor
 * derives a start, middle and end color from one base color at alpha 68, 20 and 0, and puts only
 * the start color on shadowPaint.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {

    /**
     * These static arrays are shared by every instance.
     */
    public static final int[] gradientColors3 = new int[3];
    public static final float[] gradientPositions3 = new float[]{0f, .5f, 1f};
    public final Path shadowPath = new Path();
    public Paint clearPaint = new Paint();
    public final Paint fillPaint;
    public final Paint shadowPaint = new Paint();
    public final Paint outlinePaint;
    public static final int[] gradientColors4 = new int[4];
    /**
     * Four stops, with the first two both at 0.
     */
    public static final float[] gradientPositions4 = new float[]{0f, 0f, .5f, 1f};
    public int midColor;
    public int endColor;
    public int startColor;

    public ShadowRenderer() {
        setBaseColor(Color.BLACK);

        clearPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // Copied from fillPaint, so it starts with the same dither flag and fill style.
        outlinePaint = new Paint(fillPaint);
    }

    public void setBaseColor(int color) {
        startColor = ColorUtils.setAlphaComponent(color, 68);
        midColor = ColorUtils.setAlphaComponent(color, 20);
        endColor = ColorUtils.setAlphaComponent(color, 0);

        shadowPaint.setColor(startColor);
    }
}
