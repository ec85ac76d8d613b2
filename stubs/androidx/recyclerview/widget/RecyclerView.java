// Stand-in for AndroidX RecyclerView (an AAR not served here): a ViewGroup that creates and binds
// one holder for every adapter item (no recycling), re-binds on every adapter notification, lets
// its LayoutManager lay the items out and runs its ItemDecorations' offsets and drawing.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final Runnable rebind = this::bindAll;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(rebind);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(rebind);
        }
        bindAll();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    /** Adapter position of the item shown by child, or NO_POSITION. */
    public int getChildAdapterPosition(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams && ((LayoutParams) lp).holder != null
                ? ((LayoutParams) lp).holder.position : NO_POSITION;
    }

    @SuppressWarnings("unchecked")
    private void bindAll() {
        removeAllViews();
        if (adapter != null) {
            for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
                int type = adapter.getItemViewType(i);
                ViewHolder holder = adapter.onCreateViewHolder(this, type);
                holder.position = i;
                holder.itemViewType = type;
                adapter.onBindViewHolder(holder, i);
                View v = holder.itemView;
                // An item view that already has a parent is detached and used; AndroidX throws
                // IllegalStateException when a created holder's view is already attached.
                if (v.getParent() instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                LayoutParams rlp = lp == null ? (LayoutParams) generateDefaultLayoutParams()
                        : lp instanceof LayoutParams ? (LayoutParams) lp : (LayoutParams) generateLayoutParams(lp);
                rlp.holder = holder;
                addView(v, rlp);
            }
        }
        requestLayout();
        invalidate();
    }

    /** Measures child with the decorations' offsets kept in its LayoutParams. */
    void measureItem(View child, int widthSpec, int heightSpec) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        lp.insets.setEmpty();
        Rect r = new Rect();
        for (ItemDecoration d : decorations) {
            r.setEmpty();
            d.getItemOffsets(r, child, this, state);
            lp.insets.left += r.left;
            lp.insets.top += r.top;
            lp.insets.right += r.right;
            lp.insets.bottom += r.bottom;
        }
        child.measure(
                getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight()
                        + lp.leftMargin + lp.rightMargin + lp.insets.left + lp.insets.right, lp.width),
                getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom()
                        + lp.topMargin + lp.bottomMargin + lp.insets.top + lp.insets.bottom, lp.height));
    }

    /**
     * With no layout manager set, a new vertical LinearLayoutManager is used on each call;
     * AndroidX skips layout and shows no items.
     */
    private LayoutManager layout() {
        return layoutManager != null ? layoutManager : new LinearLayoutManager(getContext());
    }

    /**
     * Measures the whole content and resolves it against the specs, so there is no scrolling;
     * AndroidX lays out only what fits and scrolls the rest.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int[] size = layout().measure(this, widthSpec, heightSpec);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layout().layout(this);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : decorations) {
            d.onDraw(c, this, state);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration d : decorations) {
            d.onDrawOver(c, this, state);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Fills the cross axis with MATCH_PARENT and wraps along the orientation; AndroidX's
        // LinearLayoutManager gives WRAP_CONTENT both ways.
        return layout().orientation() == LinearLayoutManager.VERTICAL
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;
        final Rect insets = new Rect();

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<Runnable> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (Runnable r : new ArrayList<>(observers)) {
                r.run();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    /** Lays the children out; LinearLayoutManager is the one the app uses. */
    public abstract static class LayoutManager {
        abstract int orientation();

        /** Measures every child and returns the content {width, height}. */
        abstract int[] measure(RecyclerView parent, int widthSpec, int heightSpec);

        abstract void layout(RecyclerView parent);
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    /**
     * Empty here; AndroidX's State offers getItemCount and other layout details.
     */
    public static class State {
    }
}
