/*
 * Serves as one holder type for two view sets. Each constructor records its variant number and
 * stores six views. Three of them are kept as Object because their types differ between the two
 * sets.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.flyco.roundview.RoundTextView;

/**
 * Shared binding for two layouts; {@link #variant} tells which constructor built it.
 */
public final class ItemHeaderBinding {
    // 0: layout with a toolbar, 1: layout with text views only
    public final int variant;

    public final LinearLayout rootView;

    /**
     * Holds a RoundTextView in variant 0 and a TextView in variant 1, so callers check variant
     * before casting.
     */
    public final Object firstText;

    public final ImageView firstImage;

    public final ImageView secondImage;

    /**
     * Holds an EditText in variant 0 and a TextView in variant 1.
     */
    public final Object secondText;

    /**
     * Holds a Toolbar in variant 0 and a TextView in variant 1.
     */
    public final Object lastView;

    /**
     * The argument order differs from the other constructor: here secondText comes second, while
     * there it comes after both images.
     */
    public ItemHeaderBinding(LinearLayout rootView, RoundTextView firstText,
            EditText secondText, ImageView firstImage,
            ImageView secondImage, Toolbar lastView) {
        this.variant = 0;
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.lastView = lastView;
    }

    /**
     * Returns rootView for every variant value.
     */
    public LinearLayout getContainer() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    public ItemHeaderBinding(LinearLayout rootView, TextView firstText,
            ImageView firstImage, ImageView secondImage, TextView secondText,
            TextView lastView) {
        this.variant = 1;
        this.rootView = rootView;
        this.firstText = firstText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.lastView = lastView;
    }

}
