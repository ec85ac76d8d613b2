/*
 * Presenter for the recycling record list: it requests RECYCLING_RECORDS_URL with no extra
 * parameters and reads the records from the response's data entry.
 */
package app.recycling;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.ui.ListPresenter;
import api.ApiConstants;

public class RecyclingRecordsPresenter extends ListPresenter {

    public RecyclingRecordsPresenter(RecyclingListPage page){

    }

    @Override
    public List parseRecords(Map map) {
        // Returns null when the response has no data key.
        return (List) map.get("data");
    }

    @Override
    public String getUrl() {
        return ApiConstants.RECYCLING_RECORDS_URL;
    }

    @Override
    public Bundle getParams() {
        return null;
    }
}
