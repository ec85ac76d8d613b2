// Stand-in for Material's BottomSheetBehavior (an AAR not served here): keeps a sheet collapsed
// (only its peek height shown) or expanded, and tells its callbacks each change.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {

    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    private static final Map<View, BottomSheetBehavior<?>> SHEETS = new WeakHashMap<>();

    private final V sheet;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private int state = STATE_COLLAPSED;
    private int peekHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    private BottomSheetBehavior(V sheet) {
        this.sheet = sheet;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Any view gets one, kept in a weak map; Material's from() throws unless the view's
        // CoordinatorLayout params carry a BottomSheetBehavior.
        BottomSheetBehavior<?> behavior = SHEETS.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior<>(view);
            SHEETS.put(view, behavior);
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (state == STATE_COLLAPSED) applyHeight();
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.add(callback);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (this.state == state) return;
        this.state = state;
        applyHeight();
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(sheet, state);
        }
    }

    /**
     * Collapsing cuts the layout height to the peek; Material slides the sheet instead.
     */
    private void applyHeight() {
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        if (params == null) return;
        params.height = state == STATE_COLLAPSED ? peekHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        sheet.setLayoutParams(params);
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
