package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

public final class CameraPreviewBinding {
    public final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivFlash;

    public final ImageView ivSwitch;

    public final LinearLayout bottomBar;

    public final TextView tvHint;

    public final PreviewView previewView;

    public CameraPreviewBinding(LinearLayout rootView,
            ImageView ivBack, ImageView ivFlash,
            ImageView ivSwitch, LinearLayout bottomBar, TextView tvHint,
            PreviewView previewView) {
        // The three ImageViews are positional arguments of one type, so swapping ivBack, ivFlash
        // and ivSwitch compiles without error.
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivFlash = ivFlash;
        this.ivSwitch = ivSwitch;
        this.bottomBar = bottomBar;
        this.tvHint = tvHint;
        this.previewView = previewView;
    }

}
