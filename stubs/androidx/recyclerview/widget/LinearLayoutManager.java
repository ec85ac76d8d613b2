// Stand-in for AndroidX RecyclerView's LinearLayoutManager (an AAR not served here): lays a
// RecyclerView's children one after another, top to bottom or left to right, each inset by its
// margins and its decorations' offsets.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Any value is kept, and any value other than VERTICAL lays out horizontally; AndroidX throws
     * IllegalArgumentException for values other than HORIZONTAL and VERTICAL.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    int orientation() {
        return orientation;
    }

    @Override
    int[] measure(RecyclerView parent, int widthSpec, int heightSpec) {
        int along = 0;
        int across = 0;
        int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                parent.measureItem(child, widthSpec, free);
                along += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + lp.insets.top + lp.insets.bottom;
                across = Math.max(across, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + lp.insets.left + lp.insets.right);
            } else {
                parent.measureItem(child, free, heightSpec);
                along += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + lp.insets.left + lp.insets.right;
                across = Math.max(across, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + lp.insets.top + lp.insets.bottom);
            }
        }
        return orientation == VERTICAL ? new int[]{across, along} : new int[]{along, across};
    }

    /**
     * Places every child with no scroll offset; AndroidX fills only the visible area and scrolls.
     */
    @Override
    void layout(RecyclerView parent) {
        int x = parent.getPaddingLeft();
        int y = parent.getPaddingTop();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin + lp.insets.left;
            int top = y + lp.topMargin + lp.insets.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (orientation == VERTICAL) {
                y = top + child.getMeasuredHeight() + lp.bottomMargin + lp.insets.bottom;
            } else {
                x = left + child.getMeasuredWidth() + lp.rightMargin + lp.insets.right;
            }
        }
    }
}
