/*
 * Keeps the bottom sheet's arrow icon in step with the sheet. The arrow points up while the sheet
 * is collapsed and down in every other state, including while it is being dragged or is settling.
 */
package app.camera.flow;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valmeto.classify.R;
import com.valmeto.classify.camera.GarbageAnalysisActivity;

public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final GarbageAnalysisActivity activity;

    public SheetStateCallback(GarbageAnalysisActivity garbageAnalysisActivity) {
        this.activity = garbageAnalysisActivity;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onStateChanged(View view, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.binding.arrowImage.setImageResource(R.drawable.ic_up);
        } else {
            activity.binding.arrowImage.setImageResource(R.drawable.ic_down);
        }
    }

    /**
     * Slide progress is ignored; the icon changes only through state changes.
     */
    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public void onSlide(View view, float slideOffset) {
    }
}
