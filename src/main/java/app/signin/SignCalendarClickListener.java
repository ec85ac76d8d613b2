/*
 * Routes clicks on the sign calendar screen by the type fixed at construction. Types 0 and 1 close
 * the activity. Any other type reads the clicked view's String tag, which SignCalendarDataObserver
 * writes, and opens the residence certification page, the login page or the category photo screen.
 */
package app.signin;

import android.view.View;

import app.route.RouteNavigator;

import com.valmeto.classify.sign_in.view.ui.SignCalendarActivity;

import java.util.Objects;

import utils.StringChecks;

public final class SignCalendarClickListener implements View.OnClickListener {
    public final SignCalendarActivity activity;
    public final int type;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SignCalendarActivity activity = this.activity;
                activity.finish();
                return;
            case 1:
                SignCalendarActivity activity2 = this.activity;
                activity2.finish();
                return;
            default:
                SignCalendarActivity activity3 = this.activity;
                // Throws NullPointerException here if the listener was built with a null activity.
                Objects.requireNonNull(activity3);
                // The tag comes from the sign status observer, which sets "", "sign_in" or
                // "verify", or from the activity, which sets "login" when logged out. A non-String
                // tag throws ClassCastException here. An unknown tag does nothing.
                String tag = (String) view.getTag();
                // The empty tag the observer sets for states that offer no action returns here, so
                // the click does nothing.
                if (StringChecks.isEmpty(tag)) {
                    return;
                }
                switch (tag) {
                    case "verify":
                        RouteNavigator.navigatePath("/android/residenceCertification/residenceCertification");
                        return;
                    case "login":
                        RouteNavigator.navigatePath("/android/login/login");
                        return;
                    case "sign_in":
                        // The activity is passed as the navigation context.
                        RouteNavigator.navigateCategoryPhoto(activity3, true);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * The type picks the onClick branch, and every value other than 0 and 1 shares the tag branch.
     */
    public SignCalendarClickListener(SignCalendarActivity signCalendarActivity, int type) {
        this.type = type;
        this.activity = signCalendarActivity;
    }
}
