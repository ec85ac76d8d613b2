/*
 * An auto-complete text field that keeps its own modal ListPopupWindow, shows suggestions there
 * when touch exploration is on, reports an enclosing TextInputLayout's hint, and widens itself to
 * fit its dropdown rows. The constructor builds the popup against this view, and setAdapter keeps
 * the popup on the same adapter as the field. onMeasure inflates and measures up to fifteen
 * adapter rows, then adds popup padding and the layout's end icon. getTextInputLayout walks the
 * parent chain and serves the hint, attach and measure paths.
 */
package app.dropdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import app.theme.ThemeOverlayUtils;
import styleable.AutoCompleteStyleable;
import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.auth.R;

import java.util.Locale;

public class DropdownAutoCompleteView extends AppCompatAutoCompleteTextView {
    /**
     * Caps how many adapter rows onMeasure inflates and measures, so measuring a long list stays
     * bounded.
     */
    private static final int MAX_ITEMS_MEASURED = 15;

    /**
     * Modal popup anchored to this view, used in place of the framework dropdown when touch
     * exploration is enabled.
     */
    public final ListPopupWindow listPopup;
    public final AccessibilityManager accessibilityManager;

    /**
     * Scratch rect reused for the popup background padding in each measure pass, so onMeasure
     * allocates no new Rect.
     */
    public final Rect paddingRect = new Rect();

    public DropdownAutoCompleteView(Context context, AttributeSet attrs) {
        // The theme overlay wraps the context before super runs, so getContext() below returns the
        // themed context used for attributes and the popup.
        super(
                ThemeOverlayUtils.wrapWithThemeOverlay(context, attrs, R.attr.autoCompleteTextViewStyle, 0),
                attrs,
                R.attr.autoCompleteTextViewStyle);

        Context themedContext = getContext();
        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        themedContext,
                        attrs,
                        AutoCompleteStyleable.attrs,
                        R.attr.autoCompleteTextViewStyle,
                        R.style.Widget_AppCompat_AutoCompleteTextView);
        // A zero value for the first attribute makes the text read-only.
        if (a.hasValue(0)) {
            final int inputType = a.getInt(0, 0);
            if (inputType == 0) {
                setKeyListener(null);
            }
        }

        // getSystemService can return null, which is why showDropDown checks for null before
        // asking about touch exploration.
        accessibilityManager =
                (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        listPopup = new ListPopupWindow(themedContext, null, R.attr.listPopupWindowStyle, 0);
        listPopup.setModal(true);
        listPopup.mDropDownAnchorView = this;

        // With INPUT_METHOD_NOT_NEEDED the popup does not interact with the soft keyboard and may
        // be laid over it.
        listPopup.mPopup.setInputMethodMode(android.widget.PopupWindow.INPUT_METHOD_NOT_NEEDED);
        // At construction this usually passes no adapter; the setAdapter override hands the real
        // one to the popup later.
        listPopup.setAdapter(getAdapter());
        listPopup.mItemClickListener = new PopupItemClickListener(this);

        a.recycle();
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        // super runs first so getAdapter() already returns the new adapter, which the popup then
        // shares with the field.
        super.setAdapter(adapter);
        listPopup.setAdapter(getAdapter());
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = getTextInputLayout();
        // While the enclosing TextInputLayout has hintEnabled set, its hint is reported instead of
        // this view's own hint.
        if (textInputLayout != null && textInputLayout.hintEnabled) {

            return textInputLayout.getHint();
        }
        return super.getHint();
    }

    /**
     * Returns the nearest TextInputLayout ancestor at any depth, or null when there is none or the
     * view has no parent.
     */
    public final TextInputLayout getTextInputLayout() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super.getHint() is tested rather than getHint(), because the override would return the
        // layout's hint; the empty hint is set only when the view has no hint of its own.
        TextInputLayout textInputLayout = getTextInputLayout();
        // Meizu devices need an empty own hint when the layout shows the hint.
        if (textInputLayout != null
                && textInputLayout.hintEnabled
                && super.getHint() == null &&
                android.os.Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Widen the view to fit the dropdown items and the end icon, within the allowed size.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            int width = 0;
            final ListAdapter adapter = getAdapter();
            final TextInputLayout textInputLayout = getTextInputLayout();
            if (adapter != null && textInputLayout != null) {

                // UNSPECIFIED mode lets each row report its natural width; the size passed is
                // ignored in that mode.
                int itemWidthMeasureSpec =
                        MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
                int itemHeightMeasureSpec =
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);

                // The window starts at the selected row while the popup is showing, otherwise at
                // row 0.
                int itemSelected = listPopup.isShowing() ? listPopup.mDropDownList.getSelectedItemPosition() : -1;
                int start = Math.max(0, itemSelected);
                final int end = Math.min(adapter.getCount(), start + MAX_ITEMS_MEASURED);
                // Pulls the window back so it holds fifteen rows where possible: with 40 rows and
                // row 30 selected, start 30, end min(40, 45) = 40, start max(0, 25) = 25, so rows
                // 25 to 39 are measured.
                start = Math.max(0, end - MAX_ITEMS_MEASURED);
                View itemView = null;
                int itemType = 0;
                // One convertView is reused across rows of the same view type and dropped when the
                // type changes, so the adapter never gets a view of another type.
                for (int i = start; i < end; i++) {
                    final int positionType = adapter.getItemViewType(i);
                    if (positionType != itemType) {
                        itemType = positionType;
                        itemView = null;
                    }
                    itemView = adapter.getView(i, itemView, textInputLayout);
                    // Views inflated without a parent may lack layout params; WRAP_CONTENT params
                    // give measure() something to read.
                    if (itemView.getLayoutParams() == null) {
                        itemView.setLayoutParams(
                                new android.view.ViewGroup.LayoutParams(
                                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    itemView.measure(itemWidthMeasureSpec, itemHeightMeasureSpec);
                    width = Math.max(width, itemView.getMeasuredWidth());
                }

                final Drawable popupBackground = listPopup.getBackground();
                if (popupBackground != null) {
                    popupBackground.getPadding(paddingRect);
                    width += paddingRect.left + paddingRect.right;
                }
                // Reserves room for the layout's end icon beside the widest row.
                int iconsWidth = textInputLayout.getEndIconView().getMeasuredWidth();
                width += iconsWidth;
            }
            // Never narrower than super's width, never wider than the limit: super 200, content
            // 260, limit 240 gives 240.
            measuredWidth = Math.min(Math.max(measuredWidth, width), MeasureSpec.getSize(widthMeasureSpec));
            setMeasuredDimension(measuredWidth, getMeasuredHeight());
        }
    }

    @Override
    public void showDropDown() {
        // With touch exploration on, the view's own ListPopupWindow is shown instead of the
        // framework dropdown.
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {

            listPopup.show();
        } else {
            super.showDropDown();
        }
    }

    /**
     * The false argument sets the text without refiltering, so picking an item does not reopen the
     * list.
     */
    public static void replaceTextWithItem(DropdownAutoCompleteView textView, Object item) {
        textView.setText(textView.convertSelectionToString(item), false);
    }
}
