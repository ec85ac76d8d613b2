// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter under its obfuscated name (the
// library is an AAR not served here): a RecyclerView adapter over a list with an empty view and a
// load-more footer that asks its listener for the next page once the footer is shown.
package z3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class b_2<T, VH extends e_2> extends RecyclerView.Adapter<VH> {
    public static final int LOADING_VIEW = 0x222;
    public static final int EMPTY_VIEW = 0x555;

    /** mNextLoadEnable */
    public boolean a;
    /** mLoadMoreEnable */
    public boolean b;
    /** mLoading */
    public boolean c;
    public a4.a_2 d = new a4.a_2();
    /** the load-more listener */
    public d_2 e;
    /** the empty view's container */
    public FrameLayout j;
    /** mIsUseEmpty */
    public boolean k = true;
    public LayoutInflater m;
    public List<T> n;
    public RecyclerView o;
    public final int layoutResId;

    public interface d_2 {
        /** onLoadMoreRequested */
        void a();
    }

    public b_2(int layoutResId) {
        this.layoutResId = layoutResId;
        this.n = new ArrayList<>();
    }

    /** convert: binds one item. */
    public abstract void a(VH holder, T item);

    public View e(int layoutResId, ViewGroup parent) {
        return m.inflate(layoutResId, parent, false);
    }

    public VH j(ViewGroup parent, int viewType) {
        return b(e(layoutResId, parent));
    }

    /** Makes a holder of the adapter's declared holder class. */
    @SuppressWarnings("unchecked")
    public VH b(View view) {
        for (Class<?> z = getClass(); z != null; z = z.getSuperclass()) {
            Type type = z.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && e_2.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            return (VH) ((Class<?>) arg).getConstructor(View.class).newInstance(view);
                        } catch (ReflectiveOperationException ex) {
                            throw new IllegalStateException(ex);
                        }
                    }
                }
            }
        }
        return (VH) new e_2(view);
    }

    /** getEmptyViewCount */
    public int c() {
        if (j == null || j.getChildCount() == 0 || !k || n.size() != 0) {
            return 0;
        }
        return 1;
    }

    /** getLoadMoreViewCount */
    public int f() {
        if (e == null || !b || (!a && d.b) || n.size() == 0) {
            return 0;
        }
        return 1;
    }

    /** getLoadMoreViewPosition */
    public int g() {
        return n.size();
    }

    @Override
    public int getItemCount() {
        return c() == 1 ? 1 : n.size() + f();
    }

    @Override
    public int getItemViewType(int position) {
        if (c() == 1) {
            return EMPTY_VIEW;
        }
        return position < n.size() ? 0 : LOADING_VIEW;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        m = LayoutInflater.from(parent.getContext());
        if (viewType == EMPTY_VIEW) {
            if (j.getParent() instanceof ViewGroup) {
                ((ViewGroup) j.getParent()).removeView(j);
            }
            return b(j);
        }
        if (viewType == LOADING_VIEW) {
            VH holder = b(d.create(parent));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failed page is asked for again.
                    if (d.a == 3) {
                        d.a = 1;
                        notifyItemChanged(g());
                    }
                }
            });
            return holder;
        }
        return j(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            d.convert(holder.itemView);
            // The footer is on screen: on the next turn, unless a load is running or ended, ask
            // for the next page.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (f() != 0 && d.a == 1 && !c) {
                        d.a = 2;
                        c = true;
                        notifyItemChanged(g());
                        e.a();
                    }
                }
            });
        } else if (viewType != EMPTY_VIEW) {
            a(holder, n.get(position));
        }
    }
}
