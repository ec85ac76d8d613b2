/*
 * Holds views of the homepage fragment that were already found elsewhere: a LinearLayout root, two
 * Banner widgets, five TextViews used as buttons and a SwipeRefreshLayout. The constructor only
 * stores each argument, and getRoot hands the root back for the fragment to return as its view.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;

/**
 * fragment_homepage 的视图绑定
 */
public final class FragmentHomepageBinding {

    public final LinearLayout rootView;
    public final Banner bannerHuodong;
    public final Banner bannerTop;
    public final TextView btnBigTransport;
    public final TextView btnExchangeTicket;
    public final TextView btnHomeRecycling;
    public final TextView btnLocationRecycling;
    public final TextView btnMoreHuodong;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are stored as given, with no null checks. Nothing here checks that they come from
     * one inflated tree, so the builder must pass matching views.
     */
    public FragmentHomepageBinding(LinearLayout rootView, Banner bannerHuodong, Banner bannerTop,
            TextView btnBigTransport, TextView btnExchangeTicket, TextView btnHomeRecycling,
            TextView btnLocationRecycling, TextView btnMoreHuodong, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.bannerHuodong = bannerHuodong;
        this.bannerTop = bannerTop;
        this.btnBigTransport = btnBigTransport;
        this.btnExchangeTicket = btnExchangeTicket;
        this.btnHomeRecycling = btnHomeRecycling;
        this.btnLocationRecycling = btnLocationRecycling;
        this.btnMoreHuodong = btnMoreHuodong;
        this.refreshLayout = refreshLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
