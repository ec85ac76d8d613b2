/*
 * A radio button that can tint its button with colors taken from the current theme. The
 * constructor wraps the context in a theme overlay and then reads two styled attributes: a color
 * list that is applied at once as the button tint, and a flag stored in useMaterialThemeColors.
 * When the view is attached, that flag applies a lazily built, cached four-state tint list, but
 * only if no tint is already set. setUseMaterialThemeColors switches that tint on or off directly.
 */
package widget.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;

import com.mobile.auth.R;

import com.google.android.material.resources.MaterialResources;

import styleable.AutoCompleteStyleable;

import com.google.android.material.internal.ThemeEnforcement;

import app.theme.ThemeOverlayUtils;

public class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * The order matters because these rows line up with the colors array in
     * getMaterialThemeColorsTintList. A negative attribute matches the state being absent, so the
     * four rows cover enabled or disabled crossed with checked or unchecked.
     */
    public static final int[][] stateSets =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    /**
     * Built on first use and kept, so later theme changes on this view do not rebuild it.
     */
    public ColorStateList materialTintList;

    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                ThemeOverlayUtils.wrapWithThemeOverlay(
                        context,
                        attrs,
                        R.attr.radioButtonStyle,
                        com.valmeto.classify.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);

        // getContext returns the overlay-wrapped context given to super, so the attributes below
        // resolve against the overlay.
        Context themedContext = getContext();

        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        themedContext,
                        attrs,
                        AutoCompleteStyleable.radioButton,
                        R.attr.radioButtonStyle,
                        com.valmeto.classify.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // When a color list is given at index 0, it becomes the tint right away. That also stops
        // onAttachedToWindow from replacing it with theme colors.
        if (attributes.hasValue(0)) {
            setButtonTintList(MaterialResources.getColorStateList(themedContext, attributes, 0));
        }
        useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, com.valmeto.classify.R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, com.valmeto.classify.R.attr.colorSurface);
            int[][] stateSets = MaterialRadioButton.stateSets;
            int[] colors = new int[stateSets.length];
            // Checked state.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
            // Default enabled state.
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            // Disabled state.
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            // A disabled, unchecked button gets the same 38% blend of colorOnSurface over
            // colorSurface as a disabled, checked one, so disabled buttons look the same either
            // way.
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            materialTintList = new ColorStateList(stateSets, colors);
        }
        return materialTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This check runs at attach time, so a tint set in XML or by code before attachment takes
        // priority over the theme colors.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }
    
    /**
     * 设置是否使用主题材料颜色
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

}
