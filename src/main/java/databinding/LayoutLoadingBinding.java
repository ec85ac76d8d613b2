package databinding;

import android.view.View;

import com.valmeto.classify.R;

/**
 * Holds the loading view included by layout_loading in a screen's layout.
 */
public class LayoutLoadingBinding {
    public final View loadingView;

    public LayoutLoadingBinding(View root) {
        loadingView = root.findViewById(R.id.loadingView);
    }
}
