// Stand-in for AppCompat's ListPopupWindow (an AAR not served here): a list in a platform
// PopupWindow under an anchor, with the obfuscated members the code uses: o (anchor view),
// y (the PopupWindow), p (item click listener), c (the list, made on first show), s (setModal),
// p(ListAdapter) (setAdapter), a (isShowing), d (show), f (getBackground).
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class ListPopupWindow {
    private final Context context;
    private ListAdapter adapter;
    public View o;
    public final PopupWindow y;
    public AdapterView.OnItemClickListener p;
    public ListView c;

    public ListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        y = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
    }

    public void s(boolean modal) {
        y.setFocusable(modal);
    }

    public void p(ListAdapter adapter) {
        this.adapter = adapter;
        if (c != null) {
            c.setAdapter(adapter);
        }
    }

    public boolean a() {
        return y.isShowing();
    }

    public Drawable f() {
        return y.getBackground();
    }

    public void d() {
        if (c == null) {
            c = new ListView(context);
            c.setOnItemClickListener((parent, view, position, id) -> {
                if (p != null) {
                    p.onItemClick(parent, view, position, id);
                }
            });
            c.setAdapter(adapter);
            y.setContentView(c);
        }
        y.setWidth(o.getWidth());
        y.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        y.showAsDropDown(o);
    }
}
