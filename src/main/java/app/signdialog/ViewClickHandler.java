/*
 * One click listener serves both the sign dialog and the exchange ticket screen, choosing its
 * action from a type fixed at construction and casting target to match.
 */
package app.signdialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.route.RouteNavigator;

import com.valmeto.classify.exchangeticket.ExchangeTicketActivity;

import java.util.Objects;

public final class ViewClickHandler implements View.OnClickListener {
    // 0: dialog action button, 1: dialog close icon, 2: exchange ticket screen close
    public final int type;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The cast holds only because the two-argument constructor stores a fragment for
                // types 0 and 1.
                SignCalendarDialogFragment signCalendarDialogFragment = (SignCalendarDialogFragment)
                        target;
                int signIndex = SignCalendarDialogFragment.DEFAULT_INDEX;
                Objects.requireNonNull(signCalendarDialogFragment);
                // Only the "unsingn" tag set by the dialog navigates, and every tag dismisses it.
                if (((String) view.getTag()).equals("unsingn")) {
                    // Navigation runs before dismissal, while the fragment still has its context.
                    RouteNavigator.navigateCategoryPhoto(signCalendarDialogFragment.getContext(), true);
                }
                signCalendarDialogFragment.dismissInternal(false, false);
                return;
            case 1:
                DialogFragment view1 = (SignCalendarDialogFragment) target;
                int closeIndex = SignCalendarDialogFragment.DEFAULT_INDEX;
                view1.dismissInternal(false, false);
                return;

            // Reached by the activity constructor's type 2, and by any other value passed to the
            // fragment constructor, which would fail this cast.
            default:
                ((ExchangeTicketActivity)target).finish();
        }

    }
    public ViewClickHandler(ExchangeTicketActivity exchangeTicketActivity) {
        this.type = 2;
        this.target = exchangeTicketActivity;
    }

    /**
     * Callers pass 0 or 1 here, matching the fragment branches of onClick.
     */
    public ViewClickHandler(SignCalendarDialogFragment signCalendarDialogFragment, int classi) {
        this.type = classi;
        this.target = signCalendarDialogFragment;
    }
}
