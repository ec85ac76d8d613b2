// Stand-in for AndroidX ViewBinding's ViewBindings.findChildViewById (an AAR not served here): the
// view with the id among the root's descendants, or null (also used where the code said
// views.ViewFinder and support.CommonUtils.findChildViewById).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
