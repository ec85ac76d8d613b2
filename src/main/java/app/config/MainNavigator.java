/*
 * Every entry point runs through loadUserInfo. It sends a token GET for the user info, registered
 * under the given context. On an accepted reply it saves the data first, then opens the path if
 * there is one, then posts the event. cancelRequests drops requests still pending under an
 * activity.
 */
package app.config;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import api.ApiConstants;
import app.http.RequestManager;
import app.http.TokenJsonRequest;
import app.route.RouteNavigator;
import app.util2.ApiHelper;
import app.util2.DataProvider;
import app.util2.UserSession;
import bus.EventSubject;
import event.LoginResponse;
import event.UserUpdateEvent;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import utils.JsonUtils;

/**
 * 主页：打开主页，并从服务端取用户信息存入 UserSession，再在总线上通知各页面刷新
 */
public class MainNavigator {

    /**
     * 登录成功后先取用户信息，存好后打开主页并发 LoginResponse：登录页随之关闭，首页和我的页刷新
     */
    public static void navigateMain(Activity activity) {
        // The main page opens only after the user info arrives and passes
        // ApiHelper.handleResponse. If the request fails, the user stays where they are, because
        // onError does nothing.
        loadUserInfo(activity, new LoginResponse(), "/android/home");
    }

    /**
     * 已登录时重新取用户信息，取到后发 UserUpdateEvent
     */
    public static void refresh(Context context) {
        if (UserSession.getInstance().isLoggedIn()) {
            // A null path means no navigation; only the session is updated and the event posted.
            loadUserInfo(context, new UserUpdateEvent(), null);
        }
    }

    /**
     * 打卡成功：签到次数和状态已变，重新取用户信息，取到后发 LoginResponse：结果页、首页和我的页随之刷新
     */
    public static void refreshAfterSignIn(Activity activity) {
        loadUserInfo(activity, new LoginResponse(), null);
    }

    /**
     * 页面销毁：取消挂在该页面下还没回来的请求
     */
    public static void cancelRequests(Activity activity) {
        RequestManager.getInstance().cancelAll(activity);
    }

    /**
     * 取到的用户信息存入 UserSession；有 path 时随后打开它，再在总线上发 event
     */
    public static void loadUserInfo(Context context, final Object event, final String path) {
        // The context is also the key the request is filed under, which lets
        // cancelRequests(activity) drop it.
        TokenJsonRequest<Map> request = new TokenJsonRequest<>(context, ApiConstants.USER_INFO, RequestMethod.GET);
        RequestManager.getInstance().execute(context, request, new RequestManager.ResponseCallback<Map>() {
            @Override
            public void onSuccess(Response<Map> response) {
                Map result = response.get();
                // Only a result that handleResponse accepts is used; otherwise nothing is saved,
                // opened or posted.
                if (ApiHelper.handleResponse(result)) {
                    // The data field is turned back into JSON text before it is stored.
                    UserSession.getInstance().saveUserInfo(JsonUtils.toJson(result.get("data")));
                    // Saving comes before navigating and posting, so receivers of the event
                    // already find the new info in UserSession.
                    if (path != null) {
                        RouteNavigator.navigatePath(path);
                    }
                    ((EventSubject) DataProvider.getInstance().bus).post(event);
                }
            }

            // Failures are silent here: no event is posted, so subscribers keep the data they had.
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
