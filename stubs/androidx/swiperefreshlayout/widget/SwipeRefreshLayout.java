// Stand-in for AndroidX's SwipeRefreshLayout (an AAR not served here): a FrameLayout around one
// scrolling child; a downward pull of 64dp while the child is at its top starts refreshing and
// tells the listener; a spinner is drawn while refreshing.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public boolean mRefreshing;
    private OnRefreshListener listener;
    private float downY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only the XML constructor; AndroidX also has SwipeRefreshLayout(Context).
     */
    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF00B58A);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        invalidate();
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !mRefreshing
                && event.getY() - downY >= 64 * getResources().getDisplayMetrics().density
                && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1))) {
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
        super.dispatchTouchEvent(event);
        // Reports every event as handled, whatever the child does; AndroidX returns the usual
        // dispatch result and intercepts the pull from the child.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mRefreshing) {
            float r = 12 * getResources().getDisplayMetrics().density;
            canvas.drawArc(getWidth() / 2f - r, 2 * r - r, getWidth() / 2f + r, 2 * r + r, 0, 270, false, paint);
        }
    }
}
