// Stand-in for the youth Banner library's RectangleIndicator (see Banner): one small bar per page,
// the current one wider and white.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class RectangleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float unit = getResources().getDisplayMetrics().density;
    private int count;
    private int current;

    public RectangleIndicator(Context context) {
        super(context);
    }

    public void onPageChanged(int count, int current) {
        this.count = count;
        this.current = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes and colours are fixed here; the library reads them from the indicator's config,
        // which callers can change.
        setMeasuredDimension((int) (count * 14 * unit + 8 * unit), (int) (12 * unit));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 4 * unit;
        for (int i = 0; i < count; i++) {
            float width = (i == current ? 14 : 8) * unit;
            paint.setColor(i == current ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawRect(x, 4 * unit, x + width - 4 * unit, 7 * unit, paint);
            x += width;
        }
    }
}
