/*
 * Builds each endpoint URL by putting the base URL in front of a path. The endpoint fields are
 * computed once, when the class first loads, through MyApplication.instance. That instance must be
 * set before any field is read, and a later change to the setting does not reach fields already
 * built.
 */
package api;

import android.content.Context;

import com.valmeto.classify.MyApplication;
import com.valmeto.classify.R;

/**
 * The backend's addresses. The base URL is a setting: the system property api.base.url, else the
 * string resource api_base_url.
 */
public class ApiConstants {

    public static String baseUrl(Context context) {
        // A non-null system property wins; only when it is absent is the string resource read.
        String url = System.getProperty("api.base.url");
        return url != null ? url : context.getString(R.string.api_base_url);
    }

    public static String url(String path) {
        // Plain concatenation with no separator added, so the base must end with "/" for a path
        // such as "app/v1/sign/sign-in" to join correctly.
        return baseUrl(MyApplication.instance) + path;
    }

    public static String USER_INFO = url("app/v1/user/user-info");
    public static String UPDATE_USER_INFO = url("app/v1/user/update-user-info");
    public static String SIGN_IN_URL = url("app/v1/sign/sign-in");
    public static String INVITEE_LIST_URL = url("app/v1/invite/invitee-list");
    public static String RECYCLING_RECORDS_URL = url("app/v1/recycling/record-list");
    public static String RECYCLING_LOCATION_URL = url("app/v1/recycling/location-list");
    public static String BANNER_LIST = url("app/v1/home/banner-list");
    public static String ACTIVITY_LIST = url("app/v1/home/activity-list");
    public static String oneKeyLogin = url("app/v1/login/one-key-login");
    public static String SEND_CODE = url("app/v1/login/send-code");
    public static String SMS_LOGIN = url("app/v1/login/sms-login");
    public static String LOGOUT = url("app/v1/user/logout");
}
