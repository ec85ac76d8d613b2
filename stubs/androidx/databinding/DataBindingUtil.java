// Stand-in for AndroidX Data Binding's DataBindingUtil (the data-binding runtime is an AAR not
// served here): inflates a layout and makes its binding through DataBinderMapperImpl, or returns
// null for a layout that is not a data-binding layout.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) DataBinderMapperImpl.getDataBinder(null, view, layoutId);
    }
}
