/*
 * Process-wide holder of login state, backed by three private SharedPreferences files: user id and
 * info, the token, and local config. The token is cached in memory and read from its file only
 * while the cache is empty. setToken updates both the cache and the file, and ApiHelper logs out
 * by calling clear and then setToken with an empty value.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.valmeto.classify.MyApplication;
import com.valmeto.classify.bean.UserInfoBean;

import utils.JsonUtils;
import utils.StringChecks;

public class UserSession {

    public SharedPreferences prefs;
    public SharedPreferences configPrefs;
    public SharedPreferences tokenPrefs;
    public String token = "";
    public static UserSession instance;

    public UserSession(Context context) {
        this.prefs = context.getSharedPreferences("sp_user_info", Context.MODE_PRIVATE);
        this.tokenPrefs = context.getSharedPreferences("sp_token", Context.MODE_PRIVATE);
        this.configPrefs = context.getSharedPreferences("sp_config_local", Context.MODE_PRIVATE);
    }

    public static UserSession getInstance() {
        if (instance == null) {
            // Built from MyApplication.instance, which must already be set on the first call.
            instance = new UserSession(MyApplication.instance);
        }
        return instance;
    }

    public void clear() {
        // Clears only the user-info file, leaving the token and config untouched; commit writes
        // synchronously.
        prefs.edit().clear().commit();
    }

    public String getUserId() {
        return prefs.getString("userid", "");
    }

    public UserInfoBean getUserInfo() {
        String userinfo = prefs.getString("userinfo", "");
        // Returns null when nothing was saved, and otherwise parses the stored JSON.
        return StringChecks.isEmpty(userinfo) ? null : JsonUtils.fromJson(userinfo, UserInfoBean.class);
    }

    public void saveUserInfo(String userinfo) {
        prefs.edit().putString("userinfo", userinfo).commit();
    }

    public boolean isLoggedIn() {
        return !StringChecks.isEmpty(getToken());
    }

    public String getToken() {
        // An empty cache triggers a file read on every call, so after setToken with an empty value
        // each call goes back to the file and still gets the empty value.
        if (StringChecks.isEmpty(token)) {
            token = tokenPrefs.getString("token", "");
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        tokenPrefs.edit().putString("token", token).commit();
    }
}
