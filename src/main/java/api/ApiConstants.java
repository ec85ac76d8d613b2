package api;

import android.content.Context;

import com.valmeto.classify.R;

/**
 * The backend's addresses. The base URL is a setting: the system property api.base.url, else the
 * string resource api_base_url.
 */
public class ApiConstants {

    public static String baseUrl(Context context) {
        String url = System.getProperty("api.base.url");
        return url != null ? url : context.getString(R.string.api_base_url);
    }
}
