/*
 * Supplies the recycling location endpoint to the inherited list loading, with a null parameter
 * bundle and no state of its own.
 */
package app.recycling2;

import android.os.Bundle;

import api.ApiConstants;
import app.ui.ListPresenter;

//回收网点
public class RecyclingLocationPresenter extends ListPresenter {
    public RecyclingLocationPresenter(RecyclingLocationFragment fragment) {
    }

    @Override
    public String getUrl() {
        return ApiConstants.RECYCLING_LOCATION_URL;
    }

    @Override
    public Bundle getParams() {
        return null;
    }
}
