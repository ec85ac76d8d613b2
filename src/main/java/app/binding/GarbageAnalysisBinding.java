/*
 * Inflates activity_garbage_analysis and looks up its views once, keeping them in final fields for
 * the page to use. The layout's root must be a FrameLayout, or the cast in inflate fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeto.classify.R;

public final class GarbageAnalysisBinding {
    public final FrameLayout rootView;

    public final ImageView ivPhoto;

    public final ImageView btnBack;

    public final LinearLayout bottomSheet;

    public final ImageView arrowImage;

    public final TextView tvName;

    public final TextView tvSummary;

    public final LinearLayout layoutResult;

    /**
     * Each findViewById returns null if the layout lacks that id; none of the lookups is checked
     * here.
     */
    private GarbageAnalysisBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.ivPhoto = rootView.findViewById(R.id.iv_photo);
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        this.arrowImage = rootView.findViewById(R.id.arrow_image);
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvSummary = rootView.findViewById(R.id.tv_summary);
        this.layoutResult = rootView.findViewById(R.id.layout_result);
    }

    public static GarbageAnalysisBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied. The caller gets an
        // unattached view to set as the content.
        return new GarbageAnalysisBinding((FrameLayout) inflater.inflate(R.layout.activity_garbage_analysis, null, false));
    }
}
