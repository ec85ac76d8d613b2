/*
 * Holds final references to seven views passed in by the caller, among them a CameraX PreviewView.
 * It does no inflation, lookup or binding, and nothing checks the arguments for null.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

public final class CameraPreviewBinding {
    public final LinearLayout rootView;

    public final ImageView btnBack;

    public final ImageView btnCamera;

    public final ImageView loadingView;

    public final LinearLayout layoutTaskTip;

    public final TextView tvSignDays;

    public final PreviewView previewView;

    public CameraPreviewBinding(LinearLayout rootView,
            ImageView btnBack, ImageView btnCamera,
            ImageView loadingView, LinearLayout layoutTaskTip, TextView tvSignDays,
            PreviewView previewView) {
        // The three ImageViews are positional arguments of one type, so swapping btnBack, btnCamera
        // and loadingView compiles without error.
        this.rootView = rootView;
        // Each argument is stored unchanged in the field of the same name, with the LinearLayout
        // given first as the root.
        this.btnBack = btnBack;
        this.btnCamera = btnCamera;
        this.loadingView = loadingView;
        this.layoutTaskTip = layoutTaskTip;
        this.tvSignDays = tvSignDays;
        this.previewView = previewView;
    }

}
