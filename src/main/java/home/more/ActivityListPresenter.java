/*
 * Feeds the shared ListPresenter with ApiConstants.ACTIVITY_LIST as its endpoint and, on each
 * getParams call, a fresh Bundle holding fixed type and platform strings.
 */
package home.more;

import android.os.Bundle;

import api.ApiConstants;
import app.ui.ListPresenter;

/**
 * @Description 活动列表：与首页活动Banner同一接口
 */
public class ActivityListPresenter extends ListPresenter {

    @Override
    public String getUrl() {
        return ApiConstants.ACTIVITY_LIST;
    }

    @Override
    public Bundle getParams() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("platform", "2");
        return bundle;
    }
}
