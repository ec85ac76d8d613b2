package app.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.util2.UserSession;

import com.valmeto.classify.certification.view.ui.ChooseCommunityActivity;

/**
 * Drives the community search from the search box's text.
 */
public class SearchTextWatcher implements TextWatcher {

    public final ChooseCommunityActivity activity;
    /**
     * The latest search and its observer, detached when the text changes again.
     */
    public LiveData search;
    public ActivityDataObserver searchObserver;

    public SearchTextWatcher(ChooseCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit detaches the previous search's observer, so a late answer to it can't
        // replace the list. Every non-empty edit starts a new search and attaches a new observer,
        // bound to the activity's lifecycle.
        if (search != null) {
            search.removeObserver(searchObserver);
        }
        if (!TextUtils.isEmpty(s)) {
            activity.recommendTitleView.setVisibility(View.GONE);
            String text = s.toString();
            String token = UserSession.getInstance().getToken();
            search = activity.viewModel.searchCommunity(token, text);
            searchObserver = new ActivityDataObserver(activity, text);
            search.observe(activity, searchObserver);
        } else {
            // Cleared text restores the default view, empties the results and reloads the full
            // community list.
            activity.recommendTitleView.setVisibility(View.VISIBLE);
            if (activity.adapter.getDataSize() > 0) {
                activity.adapter.clearData();
            }
            activity.loadCommunities();
        }
    }
}
