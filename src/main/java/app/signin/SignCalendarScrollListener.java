/*
 * Implements MyScrollView.ScrollListener and keeps the sign calendar activity passed at
 * construction.
 */
package app.signin;

import com.valmeto.classify.sign_in.view.ui.SignCalendarActivity;
import com.valmeto.classify.sign_in.view.ui.widget.MyScrollView;

public class SignCalendarScrollListener implements MyScrollView.ScrollListener {
    /**
     * Activity reference held for the scroll callback.
     */
    public final SignCalendarActivity activity;

    public SignCalendarScrollListener(SignCalendarActivity signCalendarActivity) {
        this.activity = signCalendarActivity;
    }
}
