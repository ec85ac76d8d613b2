// Stand-in for the Material R.styleable arrays the widgets read, under the name the code uses
// (also imported as styleables.AutoCompleteStyleable, pointed here): attrs is
// MaterialAutoCompleteTextView's {android:inputType}; radioButton is MaterialRadioButton's
// {buttonTint, useMaterialThemeColors}.
package styleable;

import com.valmeto.classify.R;

public class AutoCompleteStyleable {
    public static final int[] attrs = {android.R.attr.inputType};
    public static final int[] radioButton = R.styleable.MaterialRadioButton;
}
