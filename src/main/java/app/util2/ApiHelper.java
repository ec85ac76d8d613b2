/*
 * Shared checks for login state and for parsed API responses. A missing login or a 401 sends the
 * user to the login routes, and handleResponse tells callers whether to go on with the data.
 */
package app.util2;

import com.blankj.utilcode.util.ToastUtils;

import event.LogoutEvent;
import app.route.RouteNavigator;

import java.util.Map;

import rx.subjects.Subject;

public class ApiHelper {
    public static boolean checkLogin() {
        if (UserSession.getInstance().isLoggedIn()) {
            return true;
        } else {
            RouteNavigator.navigatePath("/android/login/login");
            return false;
        }
    }

    /**
     * Numbers parsed into a Map arrive as Double, and intValue truncates, so 3.9 becomes 3 and
     * -2.5 becomes -2. Null or any other type throws inside the try and gives -1.
     */
    public static int toInt(Object object) {
        try {
            return ((Double) object).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns true only for an httpStatus of 200. Every other status returns false after a toast
     * or, for 401, a logout, and so does a null or empty map after a generic toast.
     */
    public static boolean handleResponse(Map map) {
        boolean next = false;
        if (map != null && !map.isEmpty()) {
            double status = (double) map.get("httpStatus");
            if (status == 200d) {
                next = true;
            } else if (status == 401d) {
                RouteNavigator.navigateLoginInvalid();
                // The session is ended in two steps because clear empties only the user-info
                // preferences while the token lives in its own file. A LogoutEvent is then
                // published on the shared DataProvider's target.
                UserSession session = UserSession.getInstance();
                session.clear();
                session.setToken("");
                DataProvider provider = DataProvider.getInstance();
                LogoutEvent event = new LogoutEvent();
                ((Subject) provider.target).onNext(event);
            } else {
                ToastUtils.showShort(String.valueOf(map.get("msg")));
            }
        } else {
            ToastUtils.showShort("出错了..");
        }
        return next;
    }
}
