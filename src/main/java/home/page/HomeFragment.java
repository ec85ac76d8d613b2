/*
 * Shows the home screen: two image banners filled from the network, a set of shortcut buttons, and
 * a user card whose layout depends on the logged-in user's state. onCreateView builds both view
 * bindings by hand. onViewCreated wires clicks, banners and pull-to-refresh, then calls loadData.
 * The two requests from loadData report back through HomeBannerCallback and
 * ActivityBannerCallback, which fill the banners and stop the spinner through stopRefreshing.
 * HomeRefreshListener calls loadData again on each pull. A bus subscription made in onViewCreated
 * passes events to HomeEventObserver and is dropped in onDestroyView together with the binding.
 */
package home.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bus.EventSubject;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.valmeto.classify.R;
import com.valmeto.classify.bean.UserInfoBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import api.ApiConstants;
import app.config.MainNavigator;
import config.PrivacyPolicyUrls;

import databinding.FragmentHomepageBinding;
import databinding.UserInfoCardBinding;

import app.http.RequestManager;
import app.http.TokenJsonRequest;

import message.HeaderClickEvent;

import com.yanzhenjie.nohttp.RequestMethod;

import observer.HomeEventObserver;

import app.route.RouteNavigator;

import rx.Subscription;

import com.blankj.utilcode.util.ClickUtils;

import app.util2.ApiHelper;
import app.util2.DataProvider;
import app.util2.ImageLoader;
import app.util2.UserSession;

import androidx.viewbinding.ViewBindings;

/**
 * 首页
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and cleared to null in onDestroyView().
     */
    public FragmentHomepageBinding binding;

    /**
     * Assigned in onViewCreated. clickListener and refreshUserCard both read it, so neither may
     * run before then.
     */
    public UserSession userManager;

    /**
     * Built in onCreateView over the same root view as binding. refreshUserCard writes all
     * user-card content through it.
     */
    public UserInfoCardBinding cardBinding;

    public static final int DEFAULT_STATE = 0;

    public Subscription subscription;


    /**
     * Handles taps on the user card and is attached by refreshUserCard with debouncing. It reads
     * the user state on every tap, so it acts on the current session rather than on the state that
     * was shown when the card was drawn.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A logged-out user counts as state 1, which matches none of the state-specific
            // branches below.
            int userState = 1;
            if (userManager.isLoggedIn()) {
                userState = userManager.getUserInfo().getState();
            }
            switch (v.getId()) {
                case R.id.btn_login:
                    RouteNavigator.navigatePath("/android/login/login");
                    break;
                // The notice page opens only for states 2 and 3, the two states where
                // refreshUserCard fills this text with a residence-certification status, and only
                // if checkLogin also passes.
                case R.id.tv_state_small: {
                    if (userState == 2 || userState == 3) {
                        if(ApiHelper.checkLogin()){
                            RouteNavigator.navigateFullScreenWebView(PrivacyPolicyUrls.RESIDENCE_CERTIFICATION_NOTICE, "居住地认证说明");
                        }
                    }
                    break;
                }
                // State 2 goes to the residence-certification page. Every other state, including
                // logged out, opens category photos with false.
                case R.id.btn_small: {
                    if (userState == 2) {
                        RouteNavigator.navigatePath("/android/residenceCertification/residenceCertification");
                    } else {
                        RouteNavigator.navigateCategoryPhoto(getContext(), false);
                    }
                    break;
                }
                // Only state 6, where refreshUserCard shows the sign icon, passes true to
                // navigateCategoryPhoto. State 5 and all other states pass false.
                case R.id.btn_big: {
                    if (userState == 6) {
                        RouteNavigator.navigateCategoryPhoto(getContext(), true);
                    } else {
                        RouteNavigator.navigateCategoryPhoto(getContext(), false);
                    }
                    break;
                }
                // Header and nickname taps are not handled here. They are posted as a
                // HeaderClickEvent on the shared event bus for whichever subscriber handles it.
                case R.id.iv_header:
                case R.id.tv_nickname:
                    ((EventSubject) DataProvider.getInstance().bus).post(new HeaderClickEvent());
                    break;
                case R.id.layout_state_big: {
                    RouteNavigator.navigatePath("/android/openScreen/openScreen");
                    break;
                }
            }
        }
    };

    /**
     * Builds both view bindings by hand from one inflated layout, checking each required child in
     * a fixed order. missingId is set just before each lookup, so when a lookup returns null, the
     * break leaves the labeled block and the NullPointerException names that view's resource. The
     * method returns only when every page view and every card view was found.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        int missingId;
        pageViews:
        {
            missingId = R.id.banner_huodong;
            Banner bannerHuodong = (Banner) ViewBindings.findChildViewById(view, R.id.banner_huodong);
            if (bannerHuodong == null) {
                break pageViews;
            }
            missingId = R.id.banner_top;
            Banner bannerTop = (Banner) ViewBindings.findChildViewById(view, R.id.banner_top);
            if (bannerTop == null) {
                break pageViews;
            }
            missingId = R.id.btn_big_transport;
            TextView btnBigTransport = (TextView) ViewBindings.findChildViewById(view, R.id.btn_big_transport);
            if (btnBigTransport == null) {
                break pageViews;
            }
            missingId = R.id.btn_exchange_ticket;
            TextView btnExchangeTicket = (TextView) ViewBindings.findChildViewById(view, R.id.btn_exchange_ticket);
            if (btnExchangeTicket == null) {
                break pageViews;
            }
            missingId = R.id.btn_home_recycling;
            TextView btnHomeRecycling = (TextView) ViewBindings.findChildViewById(view, R.id.btn_home_recycling);
            if (btnHomeRecycling == null) {
                break pageViews;
            }
            missingId = R.id.btn_location_recycling;
            TextView btnLocationRecycling = (TextView) ViewBindings.findChildViewById(view, R.id.btn_location_recycling);
            if (btnLocationRecycling == null) {
                break pageViews;
            }
            missingId = R.id.btn_more_huodong;
            TextView btnMoreHuodong = (TextView) ViewBindings.findChildViewById(view, R.id.btn_more_huodong);
            if (btnMoreHuodong == null) {
                break pageViews;
            }
            missingId = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
            if (refreshLayout == null) {
                break pageViews;
            }
            // All page views were found, so binding is built now. The card lookups below search
            // its root, which is the same inflated view.
            binding = new FragmentHomepageBinding((LinearLayout) view, bannerHuodong, bannerTop, btnBigTransport,
                    btnExchangeTicket, btnHomeRecycling, btnLocationRecycling, btnMoreHuodong, refreshLayout);
            View root = binding.getRoot();
            // 用户信息卡片中的控件
            cardViews:
            {
                missingId = R.id.btn_big;
                ImageView btnBig = (ImageView) ViewBindings.findChildViewById(root, R.id.btn_big);
                if (btnBig == null) {
                    break cardViews;
                }
                missingId = R.id.btn_login;
                RoundTextView btnLogin = (RoundTextView) ViewBindings.findChildViewById(root, R.id.btn_login);
                if (btnLogin == null) {
                    break cardViews;
                }
                missingId = R.id.btn_small;
                RoundTextView btnSmall = (RoundTextView) ViewBindings.findChildViewById(root, R.id.btn_small);
                if (btnSmall == null) {
                    break cardViews;
                }
                missingId = R.id.iv_header;
                ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_header);
                if (ivHeader == null) {
                    break cardViews;
                }
                missingId = R.id.layout_login;
                RoundLinearLayout layoutLogin = (RoundLinearLayout) ViewBindings.findChildViewById(root, R.id.layout_login);
                if (layoutLogin == null) {
                    break cardViews;
                }
                missingId = R.id.layout_nologin;
                RoundLinearLayout layoutNologin = (RoundLinearLayout) ViewBindings.findChildViewById(root, R.id.layout_nologin);
                if (layoutNologin == null) {
                    break cardViews;
                }
                missingId = R.id.layout_state_big;
                RoundLinearLayout layoutStateBig = (RoundLinearLayout) ViewBindings.findChildViewById(root, R.id.layout_state_big);
                if (layoutStateBig == null) {
                    break cardViews;
                }
                missingId = R.id.tv_community;
                TextView tvCommunity = (TextView) ViewBindings.findChildViewById(root, R.id.tv_community);
                if (tvCommunity == null) {
                    break cardViews;
                }
                missingId = R.id.tv_days;
                TextView tvDays = (TextView) ViewBindings.findChildViewById(root, R.id.tv_days);
                if (tvDays == null) {
                    break cardViews;
                }
                missingId = R.id.tv_nickname;
                TextView tvNickname = (TextView) ViewBindings.findChildViewById(root, R.id.tv_nickname);
                if (tvNickname == null) {
                    break cardViews;
                }
                missingId = R.id.tv_reward;
                TextView tvReward = (TextView) ViewBindings.findChildViewById(root, R.id.tv_reward);
                if (tvReward == null) {
                    break cardViews;
                }
                missingId = R.id.tv_state_big;
                TextView tvStateBig = (TextView) ViewBindings.findChildViewById(root, R.id.tv_state_big);
                if (tvStateBig == null) {
                    break cardViews;
                }
                missingId = R.id.tv_state_small;
                RoundTextView tvStateSmall = (RoundTextView) ViewBindings.findChildViewById(root, R.id.tv_state_small);
                if (tvStateSmall == null) {
                    break cardViews;
                }
                missingId = R.id.tv_task_type;
                TextView tvTaskType = (TextView) ViewBindings.findChildViewById(root, R.id.tv_task_type);
                if (tvTaskType == null) {
                    break cardViews;
                }
                // cardBinding uses that same root as its own root, so both bindings describe one
                // view tree.
                cardBinding = new UserInfoCardBinding(root, btnBig, btnLogin, btnSmall, ivHeader, layoutLogin,
                        layoutNologin, layoutStateBig, tvCommunity, tvDays, tvNickname, tvReward, tvStateBig,
                        tvStateSmall, tvTaskType);
                return binding.getRoot();
            }
            // Reached only by a break from cardViews, so missingId names the first card view that
            // was absent.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        // Reached only by a break from pageViews, so missingId names the first page view that was
        // absent.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view tree. A new binding is built when
        // onCreateView runs again.
        binding = null;
        // Unsubscribing stops HomeEventObserver from receiving bus events for this view. The null
        // check covers the case where onViewCreated never assigned the subscription.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Order matters here. userManager must be set before refreshUserCard runs and before any tap
     * can reach clickListener. The spinner is turned on before loadData so that the callbacks'
     * stopRefreshing calls have something to end.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        userManager = UserSession.getInstance();
        // Debouncing ignores rapid repeated taps on the five shortcut buttons, and all of them
        // route to onClick.
        ClickUtils.applySingleDebouncing(new View[]{
                (TextView) binding.btnBigTransport, binding.btnHomeRecycling, binding.btnMoreHuodong,
                binding.btnLocationRecycling, (TextView) binding.btnExchangeTicket
        }, this);
        refreshUserCard();
        ((Banner) binding.bannerTop).setIndicator(new RectangleIndicator(getContext()));
        ((Banner) binding.bannerHuodong).setBannerGalleryEffect(0, 54, 12, 1f);
        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new HomeRefreshListener(this));
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(true);
        // Starts both banner requests. Each callback stops the spinner on success and on error, so
        // the first response to arrive ends it.
        loadData();

        // Kept so that onDestroyView() can unsubscribe.
        subscription = ((EventSubject) DataProvider.getInstance().bus).subscribe(new HomeEventObserver(this));
    }


    /**
     * Each shortcut button opens a fixed route. btn_home_recycling and btn_big_transport also
     * require ApiHelper.checkLogin to pass, while the other three open without that check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more_huodong:
                RouteNavigator.navigatePath("/android/convenience/convenience");
                break;
            case R.id.btn_home_recycling:
                if(ApiHelper.checkLogin()){
                    RouteNavigator.navigatePath("/android/recycle/recycle");
                }
                break;
            case R.id.btn_big_transport:
                if(ApiHelper.checkLogin()) {
                    RouteNavigator.navigatePath("/android/recycleFurniture/recycleFurniture");
                }
                break;
            case R.id.btn_location_recycling:
                RouteNavigator.navigatePath("/android/convenientRecycle/convenientRecycle");
                break;
            case R.id.btn_exchange_ticket:
                RouteNavigator.navigatePath("/android/coinCertificate/coinCertificate");
                break;
        }
    }

    /**
     * Called by both banner callbacks when a request finishes. It reads the SwipeRefreshLayout
     * through binding and calls setRefreshing(false) only while the layout reports that it is
     * refreshing, so a second response after the spinner has stopped changes nothing.
     */
    public static void stopRefreshing(HomeFragment fragment) {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) fragment.binding.refreshLayout;
        if (refreshLayout != null && refreshLayout.mRefreshing) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sends the top-banner and activity-list GET requests through RequestManager, then refreshes
     * MainNavigator. The two requests run independently and their callbacks fill the banners, so
     * calling this again, as pull-to-refresh does, replaces both adapters.
     */
    public void loadData() {
        TokenJsonRequest bannerRequest = new TokenJsonRequest(getContext(), ApiConstants.BANNER_LIST, RequestMethod.GET);
        bannerRequest.add("platform", 2);
        RequestManager.getInstance().execute(getContext(), bannerRequest, new HomeBannerCallback(this));

        TokenJsonRequest activityRequest = new TokenJsonRequest(getContext(), ApiConstants.ACTIVITY_LIST, RequestMethod.GET);
        // The activity request adds a type parameter of 1 on top of the platform value 2 that both
        // requests send.
        activityRequest.add("type", 1);
        activityRequest.add("platform", 2);
        RequestManager.getInstance().execute(getContext(), activityRequest, new ActivityBannerCallback(this));

        MainNavigator.refresh(getContext());
    }

    /**
     * Redraws the user card from the current UserSession. Each call registers clickListener with
     * debouncing on the seven card views again before setting their content.
     */
    public final void refreshUserCard() {
        ClickUtils.applySingleDebouncing(new View[]{
                cardBinding.btnLogin, cardBinding.ivHeader, cardBinding.tvNickname, cardBinding.tvStateSmall,
                cardBinding.btnSmall, cardBinding.layoutStateBig, cardBinding.btnBig
        }, clickListener);
        // A logged-in user sees layoutLogin filled from UserInfoBean. A logged-out user sees only
        // layoutNologin, and no other card view is touched.
        if (userManager.isLoggedIn()) {
            cardBinding.layoutLogin.setVisibility(View.VISIBLE);
            cardBinding.layoutNologin.setVisibility(View.GONE);
            UserInfoBean user = userManager.getUserInfo();
            ImageLoader.loadAvatar(getContext(), user.getIcon(), cardBinding.ivHeader);
            cardBinding.tvNickname.setText(user.getNickName());
            int state = user.getState();
            // Each of states 2 to 6 sets the visibility of all five switchable views, so moving
            // between these states leaves nothing from the previous state showing. Any other state
            // value changes only the avatar and nickname and leaves the rest as it was.
            switch (state) {
                // States 3 and 2 share one layout: the small status line and button are visible,
                // there is no community name, and tvDays shows the classification count, so a
                // count of 12 becomes "12".
                case 3:
                    cardBinding.tvCommunity.setVisibility(View.GONE);
                    cardBinding.tvStateSmall.setVisibility(View.VISIBLE);
                    cardBinding.btnSmall.setVisibility(View.VISIBLE);
                    cardBinding.layoutStateBig.setVisibility(View.GONE);
                    cardBinding.btnBig.setVisibility(View.GONE);
                    cardBinding.tvDays.setText("" + user.getClassificationCount());
                    cardBinding.tvTaskType.setText("累计分类");
                    cardBinding.tvStateSmall.setText("认证居住地（审核中）");
                    cardBinding.btnSmall.setText("去拍照");
                    break;
                case 2:
                    cardBinding.tvCommunity.setVisibility(View.GONE);
                    cardBinding.tvStateSmall.setVisibility(View.VISIBLE);
                    cardBinding.btnSmall.setVisibility(View.VISIBLE);
                    cardBinding.layoutStateBig.setVisibility(View.GONE);
                    cardBinding.btnBig.setVisibility(View.GONE);
                    cardBinding.tvDays.setText("" + user.getClassificationCount());
                    cardBinding.tvTaskType.setText("累计分类");
                    cardBinding.tvStateSmall.setText("认证居住地（未认证）");
                    cardBinding.btnSmall.setText("去认证");
                    break;
                // State 4 adds the community name to the small layout and also shows the
                // classification count.
                case 4:
                    cardBinding.tvCommunity.setVisibility(View.VISIBLE);
                    cardBinding.tvStateSmall.setVisibility(View.VISIBLE);
                    cardBinding.btnSmall.setVisibility(View.VISIBLE);
                    cardBinding.layoutStateBig.setVisibility(View.GONE);
                    cardBinding.btnBig.setVisibility(View.GONE);
                    cardBinding.tvCommunity.setText(user.getCommunityName());
                    cardBinding.tvDays.setText("" + user.getClassificationCount());
                    cardBinding.tvTaskType.setText("累计分类");
                    cardBinding.tvStateSmall.setText("垃圾分类，人人有责");
                    cardBinding.btnSmall.setText("去拍照");
                    break;
                // States 5 and 6 switch to the large layout and show the sign-in count and the
                // user's desc text. They differ only in the status text and the button icon:
                // camera for 5, sign for 6.
                case 5:
                    cardBinding.tvCommunity.setVisibility(View.VISIBLE);
                    cardBinding.tvStateSmall.setVisibility(View.GONE);
                    cardBinding.btnSmall.setVisibility(View.GONE);
                    cardBinding.layoutStateBig.setVisibility(View.VISIBLE);
                    cardBinding.btnBig.setVisibility(View.VISIBLE);
                    cardBinding.tvCommunity.setText(user.getCommunityName());
                    cardBinding.tvDays.setText(user.getSignInCount() + "");
                    cardBinding.tvTaskType.setText("累计签到");
                    cardBinding.tvStateBig.setText("签到任务（已完成）");
                    cardBinding.tvReward.setText(user.getDesc());
                    cardBinding.btnBig.setImageResource(R.drawable.ic_userinfo_card_camera);
                    break;
                case 6:
                    cardBinding.tvCommunity.setVisibility(View.VISIBLE);
                    cardBinding.tvStateSmall.setVisibility(View.GONE);
                    cardBinding.btnSmall.setVisibility(View.GONE);
                    cardBinding.layoutStateBig.setVisibility(View.VISIBLE);
                    cardBinding.btnBig.setVisibility(View.VISIBLE);
                    cardBinding.tvCommunity.setText(user.getCommunityName());
                    cardBinding.tvDays.setText(user.getSignInCount() + "");
                    cardBinding.tvTaskType.setText("累计签到");
                    cardBinding.tvStateBig.setText("签到任务（未完成）");
                    cardBinding.tvReward.setText(user.getDesc());
                    cardBinding.btnBig.setImageResource(R.drawable.ic_userinfo_card_sign);
                    break;
            }


        } else {
            cardBinding.layoutLogin.setVisibility(View.GONE);
            cardBinding.layoutNologin.setVisibility(View.VISIBLE);
        }


    }


}
