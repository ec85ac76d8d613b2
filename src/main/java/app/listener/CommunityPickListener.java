/*
 * Turns a tap on a community row into the result of ChooseCommunityActivity: the tapped
 * CommunityBean goes back to the caller under the community key with RESULT_OK, and the activity
 * finishes.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;

import app.adapter.BaseRecyclerAdapter;

import com.valmeto.classify.bean.CommunityBean;
import com.valmeto.classify.certification.view.ui.ChooseCommunityActivity;

public class CommunityPickListener implements BaseRecyclerAdapter.OnItemClickListener {

    public final ChooseCommunityActivity activity;

    public CommunityPickListener(ChooseCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's data list directly, so it must match the rows currently
        // shown.
        CommunityBean community = activity.adapter.data.get(position);
        Intent result = new Intent();
        result.putExtra("community", community);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
