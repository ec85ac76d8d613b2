/*
 * Static helpers that open screens through ARouter routes, each starting from the top activity
 * with a fixed pair of transition animations. navigateWithLogin is the main dispatcher: links
 * starting with "http" open the web view, three known routes open full-screen web pages only after
 * a login check, and every other path goes to navigatePath. handleMessageSource turns a message
 * map into one of these navigations. navigateCategoryPhoto asks for the camera permission first
 * and opens the photo route only when it is granted.
 */
package app.route;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.valmeto.classify.R;

import java.util.List;
import java.util.Map;

import com.alibaba.android.arouter.launcher.ARouter;

import config.PrivacyPolicyUrls;

import app.util2.ApiHelper;

import utils.StringChecks;

import dialog.Permission;
import dialog.PermissionDialog;

public class RouteNavigator {

    public static void navigateLoginInvalid() {
        ARouter.getInstance().build("/android/loginInvalid")
                .withTransition(R.anim.scale_in, R.anim.scale_out)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void navigatePath(String path) {
        ARouter.getInstance().build(path)
                .withTransition(R.anim.scale_in, R.anim.scale_out)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Only the first title argument is read, and a missing title becomes the empty string for web
     * links; for every other path the title is ignored.
     */
    public static void navigateWithLogin(String path, String... title) {

        LogUtils.d("path:" + path);

        if (StringChecks.isEmpty(path)) return;

        // The prefix test matches both http and https links.
        if (path.startsWith("http")) {
            String titleNew = "";
            if (title.length > 0) {
                titleNew = title[0];
            }
            navigateWebView(path, titleNew);
            return;
        }

        switch (path) {
            case "/android/residenceCertificationExplain/residenceCertificationExplain":
                // When ApiHelper.checkLogin returns false this route is dropped, with no fallback
                // to navigatePath.
                if (ApiHelper.checkLogin()) {
                    navigateFullScreenWebView(PrivacyPolicyUrls.RESIDENCE_CERTIFICATION_NOTICE, "居住地认证说明");
                }
                break;
            case "/android/lottery/lottery":
                if (ApiHelper.checkLogin()) {
                    navigateFullScreenWebView(PrivacyPolicyUrls.LOTTERY_URL, "免费抽大奖");
                }
                break;
            case "/android/inviteWechatFriend/inviteWechatFriend":
                if (ApiHelper.checkLogin()) {
                    navigateFullScreenWebView(PrivacyPolicyUrls.shareUrl, "分享领鸡蛋");
                }
                break;
            default:
                navigatePath(path);
                break;
        }
    }

    public static void navigateBucketAnalyse(String result, String imgPath) {
        ARouter.getInstance().build("/android/bucketAnalyse/bucketAnalyse")
                .withString("result", result)
                .withString("imgPath", imgPath)
                .withTransition(R.anim.scale_in, R.anim.scale_out)
                .navigation(ActivityUtils.getTopActivity());
    }

    public static void handleMessageSource(Map map) {
        // Source 0 opens the activity page with the message's id passed as huodongId; sources 1
        // and 2 treat sourceDesc as a path or link; any other value navigates nowhere.
        int msgSourceType = ApiHelper.toInt(map.get("source"));

        switch (msgSourceType) {
            case 0:
                String title = String.valueOf(map.get("title"));
                int huodongId = ApiHelper.toInt(map.get("id"));
                LogUtils.d(title + ":" + huodongId);

                ARouter.getInstance().build("/android/webView")
                        .withString("url", PrivacyPolicyUrls.activityUrl)
                        .withString("title", title)
                        .withInt("huodongId", huodongId)
                        .withTransition(R.anim.scale_in_web, R.anim.scale_out_web)
                        .navigation(ActivityUtils.getTopActivity());
                break;
            case 1:
            case 2:
                // String.valueOf turns a missing key into the text "null", which is not treated as
                // empty here and is then passed on as a path.
                navigateWithLogin(String.valueOf(map.get("sourceDesc")), String.valueOf(map.get("title")));
                break;
        }
    }

    public static void navigateCategoryPhoto(Context context, boolean isSign) {
        // The callback has to be set before request() is called below, since the result is
        // delivered through it.
        PermissionUtils permission = new PermissionUtils(new String[]{"CAMERA"});
        permission.mFullCallback = new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                ARouter.getInstance().build("/android/categoryPhoto/categoryPhoto")
                        .withBoolean("isSign", isSign)
                        .withTransition(R.anim.scale_in, R.anim.scale_out)
                        .navigation(ActivityUtils.getTopActivity());
            }

            @Override
            public void onDenied(List<String> permissionsPermanentDenied, List<String> permissionsDenied) {
                // Denials that are not permanent end without any message; only a permanent denial
                // offers the dialog, because the system prompt will no longer appear.
                if (!permissionsPermanentDenied.isEmpty()) {
                    PermissionDialog.Builder builder = new PermissionDialog.Builder(context);
                    builder.message = "需要授予以下权限";
                    builder.permissionLabel = "相机";
                    builder.confirmText = "去授权";
                    builder.callback = new PermissionDialog.Listener() {
                        @Override
                        public void onClick(PermissionDialog dialog, Permission permission) {
                            // The clicked permission is not used; the button always opens this
                            // app's system settings page.
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    };
                    new PermissionDialog(builder).show();
                }
            }
        };
        permission.request();
    }

    /**
     * The sign calendar's day in progress: it is completed by today's photo sign-in.
     */
    public static void navigateSignCompleting(Context context, boolean isSign) {
        navigateCategoryPhoto(context, isSign);
    }

    public static void navigateWebView(String url, String title) {
        ARouter.getInstance().build("/android/webView")
                .withString("url", url)
                .withString("title", title)
                .withTransition(R.anim.scale_in_web, R.anim.scale_out_web)
                .navigation(ActivityUtils.getTopActivity());
    }

    /**
     * Same route as navigateWebView; the only difference is the isFullScreen flag.
     */
    public static void navigateFullScreenWebView(String url, String title) {
        ARouter.getInstance().build("/android/webView")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("isFullScreen", true)
                .withTransition(R.anim.scale_in_web, R.anim.scale_out_web)
                .navigation(ActivityUtils.getTopActivity());
    }
}
