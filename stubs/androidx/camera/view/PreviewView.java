// Stand-in for CameraX's PreviewView (CameraX stand-in, a device): shows the camera frame as a
// solid colour once a preview asks for its surface.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return () -> post(() -> setBackgroundColor(Color.rgb(46, 139, 87)));
    }
}
