package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

/**
 * Plain holder of thirteen view references. No root view field is kept, and nothing is checked for
 * null.
 */
public final class ItemGridBinding {
    public final FrameLayout frameTop;

    public final ImageView imgOne;

    public final ImageView imgTwo;

    public final ImageView imgThree;

    public final FrameLayout frameBottom;

    public final RoundTextView btnLeft;

    public final RoundTextView btnRight;

    public final ImageView imgFour;

    public final ImageView imgFive;

    public final LinearLayout layoutLeft;

    public final LinearLayout layoutRight;

    public final TextView tvOne;

    public final TextView tvTwo;

    public ItemGridBinding(FrameLayout frameTop, ImageView imgOne,
            ImageView imgTwo, ImageView imgThree,
            FrameLayout frameBottom, RoundTextView btnLeft,
            RoundTextView btnRight, ImageView imgFour,
            ImageView imgFive, LinearLayout layoutLeft,
            LinearLayout layoutRight, TextView tvOne, TextView tvTwo) {
        // The arguments are positional with repeated types (five ImageViews, two FrameLayouts, two
        // RoundTextViews, two LinearLayouts, two TextViews), so a swapped pair still compiles.
        this.frameTop = frameTop;
        this.imgOne = imgOne;
        this.imgTwo = imgTwo;
        this.imgThree = imgThree;
        this.frameBottom = frameBottom;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.imgFour = imgFour;
        this.imgFive = imgFive;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
    }

}
