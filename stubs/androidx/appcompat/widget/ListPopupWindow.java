// Stand-in for AppCompat's ListPopupWindow (an AAR not served here): a list (made on first show)
// in a platform PopupWindow under an anchor.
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
    public View mDropDownAnchorView;
    public final PopupWindow mPopup;
    public AdapterView.OnItemClickListener mItemClickListener;
    public ListView mDropDownList;

    public ListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        mPopup = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setModal(boolean modal) {
        mPopup.setFocusable(modal);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        if (mDropDownList != null) {
            mDropDownList.setAdapter(adapter);
        }
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public Drawable getBackground() {
        return mPopup.getBackground();
    }

    public void show() {
        if (mDropDownList == null) {
            mDropDownList = new ListView(context);
            mDropDownList.setOnItemClickListener((parent, view, position, id) -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(parent, view, position, id);
                }
            });
            mDropDownList.setAdapter(adapter);
            mPopup.setContentView(mDropDownList);
        }
        mPopup.setWidth(mDropDownAnchorView.getWidth());
        // Height is always WRAP_CONTENT in this stub, whereas AppCompat's ListPopupWindow measures
        // the list's rows and caps the height to the space available around the anchor.
        mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.showAsDropDown(mDropDownAnchorView);
    }
}
