/*
 * Handles the top-banner response for HomeFragment the same way ActivityBannerCallback handles the
 * activity list, but fills the top banner through PictureBannerAdapter. A tap on an item opens
 * that item's forwardUrl through RouteNavigator.navigateWithLogin, but only when
 * ApiHelper.checkLogin returns true.
 */
package home.page;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import com.yanzhenjie.nohttp.rest.Response;

import app.http.RequestManager;
import app.route.RouteNavigator;
import app.util2.ApiHelper;

import java.util.List;
import java.util.Map;

public class HomeBannerCallback implements RequestManager.ResponseCallback<Map> {

    public final HomeFragment fragment;

    public HomeBannerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 请求失败回调
     *
     * @param e 异常
     */
    @Override
    public void onError(Throwable e) {
        HomeFragment.stopRefreshing(fragment);
    }

    /**
     * 请求成功回调
     *
     * @param response 返回的Response值
     */
    @Override
    public void onSuccess(Response<Map> response) {
        // This runs first so the spinner ends whichever way the body is judged.
        HomeFragment.stopRefreshing(fragment);
        Map result = response.get();
        boolean isSuccess = ApiHelper.handleResponse(result);
        if (isSuccess) {
            Map data = (Map) result.get("data");
            List records = (List) data.get("records");
            ((Banner) fragment.binding.bannerTop).setAdapter(new PictureBannerAdapter(fragment.getContext(), records)).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    Map map = (Map) data;
                    // String.valueOf turns a missing forwardUrl into the text "null" rather than a
                    // null reference.
                    if(ApiHelper.checkLogin()){
                        RouteNavigator.navigateWithLogin(String.valueOf(map.get("forwardUrl")));
                    }
                }
            });
        }
    }

}
