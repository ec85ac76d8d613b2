/*
 * Robolectric tests for the photo sign-in flow: the camera permission route, the camera screen,
 * the upload and sign-in call against the local Server, and the result and analysis pages. setUp
 * caches a user-info JSON in the UserSession singleton so that screens reading sign-in counts have
 * data. shoot logs a phone number into the Server state, opens the camera with or without the sign
 * flag and taps the shutter. nextStarted and waitFor then pump the main looper while background
 * work finishes. The Server state lasts within a test, so reusing a phone number sees its earlier
 * sign-in.
 */
package com.valmeto.classify.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.valmeto.classify.MainActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.valmeto.classify.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.route.RouteNavigator;
import app.util2.DataProvider;
import app.util2.UserSession;
import config.PrivacyPolicyUrls;
import event.LoginResponse;
import bus.EventSubject;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class PhotoSignInTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Cached user info with signInCount 5. cameraScreenShowsSignDaysOnlyForSignIn expects the
        // sign-days label to be built from this count, so changing it changes that assertion.
        UserSession.getInstance().saveUserInfo("{\"nickName\":\"小绿\",\"signInCount\":5,\"classificationCount\":12}");
    }

    @After
    public void tearDown() {
        // failedUploadReenablesShutterAndToasts points this property at a plain file. Clearing it
        // after every test keeps later uploads from being aimed at that file.
        System.clearProperty("oss.local.dir");
    }

    /**
     * Polls up to 100 times, 50 ms apart, which is about 5 s of wall time. Each round first idles
     * the main looper so results that background threads posted back are applied before the check.
     * On timeout it fails with the latest toast text, which usually shows the error the app
     * surfaced.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks the tree depth first and joins every TextView's text in child order, putting "|" after
     * each one. Views that are neither text nor groups add nothing. For example, a heading, a
     * permission name and a button give "a|b|c|", which is the form the dialog assertion compares
     * against.
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * setup() runs create, start and resume with the isSign extra. The extra idle lets work the
     * screen posted during start-up finish before callers assert on its views.
     */
    private TakePictureActivity openCamera(boolean isSign) {
        Intent intent = new Intent(app, TakePictureActivity.class).putExtra("isSign", isSign);
        ActivityController<TakePictureActivity> controller = Robolectric.buildActivity(TakePictureActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Asks through the permission screen and answers the platform prompt with a denial. */
    private void denyCamera(boolean showRationale) {
        // Camera permission is not granted here, so the route starts the permission activity
        // instead of the camera. The test builds that activity from the recorded intent and drives
        // it by hand.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouteNavigator.navigateCategoryPhoto(host, true);
        Intent request = shadowOf(app).getNextStartedActivity();
        PermissionUtils.PermissionActivity prompt = Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, request).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(prompt).getLastRequestedPermission().requestedPermissions[0]);
        // The rationale flag picks the branch after a denial. With true, the user can still be
        // asked again and no dialog is expected. With false, the denial counts as permanent and
        // the explanatory dialog should appear.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, showRationale);
        // The denial is delivered directly to the prompt's result callback, and the prompt is
        // expected to finish afterwards either way.
        prompt.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void grantedPermissionOpensCameraWithIsSign() {
        // With the permission already granted, the route skips the prompt and starts
        // TakePictureActivity directly, carrying isSign through as an extra.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        RouteNavigator.navigateCategoryPhoto(app, true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TakePictureActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isSign", false));
    }

    @Test
    public void deniedForGoodExplainsAndOpensSettings_plainDenialShowsNothing() {
        denyCamera(true);
        assertNull(ShadowDialog.getLatestDialog());

        // The second denial, without rationale, is what brings up the dialog. Its text walk yields
        // the heading, the permission name and the button label, in that order.
        denyCamera(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertEquals("需要授予以下权限|相机|去授权|", texts(content));
        // The first child of the content frame holds the dialog's views. Child 2 is the confirm
        // button, the third text in the walk above, and it opens this app's details page in system
        // settings.
        View confirm = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) confirm).getChildAt(2).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void cameraScreenShowsSignDaysOnlyForSignIn_backCloses() {
        TakePictureActivity sign = openCamera(true);
        // Only sign mode shows the task tip. The days label carries signInCount 5 from the user
        // info cached in setUp.
        assertEquals(View.VISIBLE, sign.binding.layoutTaskTip.getVisibility());
        assertEquals("分类签到5天", sign.binding.tvSignDays.getText().toString());

        TakePictureActivity plain = openCamera(false);
        assertEquals(View.GONE, plain.binding.layoutTaskTip.getVisibility());
        plain.findViewById(R.id.btn_back).performClick();
        assertTrue(plain.isFinishing());
    }

    private TakePictureActivity shoot(boolean isSign, String phone) {
        // Logs the phone into the Server state and stores the returned token, so the upload and
        // sign-in requests run as that user.
        UserSession.getInstance().setToken(Server.start().state.login(phone));
        TakePictureActivity activity = openCamera(isSign);
        activity.binding.btnCamera.performClick();
        // The shutter stays disabled while the photo is saved and uploaded, which stops a second
        // tap from starting a parallel upload.
        assertFalse(activity.binding.btnCamera.isEnabled());
        return activity;
    }

    private Intent nextStarted() throws InterruptedException {
        // A one-slot array is used because the lambda can only capture effectively final locals.
        // The poll both takes and tests the next intent, so the intent it consumes is the one
        // returned.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void photoUploadsThenSignInStatusPicksThePage() throws Exception {
        // This phone's first sign-in today leads to SignResultActivity, with the photo path and
        // the raw result JSON as extras. Gson reads JSON numbers into Double, so signInStatus
        // compares as 1.0.
        TakePictureActivity first = shoot(true, "13800000601");
        Intent result = nextStarted();
        assertEquals(SignResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(first.photoFile.getAbsolutePath(), result.getStringExtra("imgPath"));
        assertEquals(1.0, new Gson().fromJson(result.getStringExtra("result"), Map.class).get("signInStatus"));
        // With oss.local.dir unset, the upload lands under the app's files dir in
        // oss/big-retrieve. The assertion checks the stored copy is byte-identical to the captured
        // photo.
        File stored = new File(app.getFilesDir(), "oss/big-retrieve/" + first.photoFile.getName());
        assertArrayEquals(Files.readAllBytes(first.photoFile.toPath()), Files.readAllBytes(stored.toPath()));
        assertTrue(first.binding.btnCamera.isEnabled());
        assertEquals(View.GONE, first.binding.loadingView.getVisibility());

        // A second sign-in by the same phone on the same day is refused. The camera screen then
        // finishes and shows the already-signed toast instead of opening a page.
        TakePictureActivity again = shoot(true, "13800000601");
        waitFor(again::isFinishing);
        assertEquals("今日已签到，无法重复完成", ShadowToast.getTextOfLatestToast());

        // A non-sign shot skips the sign-in call and opens the analysis page.
        shoot(false, "13800000601");
        assertEquals(GarbageAnalysisActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void resultPageShowsUserCountsAndSuccessButtons() throws Exception {
        // a user of a sign-task community with 2 sign-ins signs in while Home is open
        Server.State.User user = Server.start().state.user("13800000603");
        // Profile state 6 and sign-ins on the two previous days mean this shot is the third
        // sign-in, which the counts checked below expect.
        user.profile.putAll(Map.of("state", 6, "nickName", "小绿"));
        for (int day = 1; day <= 2; day++) user.signIns.add(Map.of("date", LocalDate.now().minusDays(day).toString()));
        // Home is built while logged out. shoot then sets the real token before the sign-in
        // happens.
        UserSession.getInstance().setToken("");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shoot(true, "13800000603");
        SignResultActivity page = Robolectric.buildActivity(SignResultActivity.class, nextStarted()).setup().get();
        // The result page decodes its background bitmap from the imgPath extra.
        assertNotNull(((BitmapDrawable) page.binding.ivBg.getDrawable()).getBitmap());
        assertEquals("小绿", page.binding.tvNickname.getText().toString());
        // the user info fetched after the sign-in reaches the page and Home's card
        waitFor(() -> "累计分类3天，分类签到3天".contentEquals(page.binding.tvDays.getText()));
        assertEquals("签到任务（已完成）", main.get().homeFragment.cardBinding.tvStateBig.getText().toString());
        main.destroy();
        assertEquals(View.VISIBLE, page.binding.layoutSuccess.getVisibility());
        assertEquals(View.GONE, page.binding.layoutFail.getVisibility());
        page.binding.btnDetail.performClick();
        assertEquals(GarbageAnalysisActivity.class.getName(), nextStarted().getComponent().getClassName());
        page.binding.btnHome.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        page.binding.btnShare.performClick();
        assertEquals(PrivacyPolicyUrls.shareUrl, nextStarted().getStringExtra("url"));

        // Posting LoginResponse on the shared bus makes the page re-read the cached user info, so
        // the nickname switches to the newly saved one once the looper idles.
        UserSession.getInstance().saveUserInfo("{\"nickName\":\"小蓝\",\"signInCount\":6,\"classificationCount\":13}");
        ((EventSubject) DataProvider.getInstance().bus).post(new LoginResponse());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小蓝", page.binding.tvNickname.getText().toString());
        page.binding.btnBack.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedSignInPageOffersReasonAndRetry() throws Exception {
        // signInStatus 0 selects the failure layout. The image path points at a file that does not
        // exist, and the page still builds.
        Intent intent = new Intent(app, SignResultActivity.class).putExtra("result", "{\"signInStatus\":0}")
                .putExtra("imgPath", new File(app.getCacheDir(), "none.jpg").getPath());
        SignResultActivity page = Robolectric.buildActivity(SignResultActivity.class, intent).setup().get();
        assertEquals(View.GONE, page.binding.layoutSuccess.getVisibility());
        assertEquals(View.VISIBLE, page.binding.layoutFail.getVisibility());
        page.binding.btnWrongReason.performClick();
        assertEquals(GarbageAnalysisActivity.class.getName(), nextStarted().getComponent().getClassName());
        page.binding.btnSignAgain.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void analysisPageShowsResultAndTogglesSheet() throws Exception {
        shoot(false, "13800000602");
        GarbageAnalysisActivity page = Robolectric.buildActivity(GarbageAnalysisActivity.class, nextStarted()).setup().get();
        // The local Server's recognition returns no items, so the summary shows a count of zero.
        assertEquals("识别垃圾0件", page.binding.tvSummary.getText().toString());
        assertNotNull(page.binding.ivPhoto.getDrawable());
        // The arrow toggles the bottom sheet. Expanding it swaps in the down icon, and collapsing
        // it restores the up icon, checked through the resource each drawable came from.
        page.binding.arrowImage.performClick();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, page.sheetBehavior.getState());
        assertEquals(R.drawable.ic_down, shadowOf(page.binding.arrowImage.getDrawable()).getCreatedFromResId());
        page.binding.arrowImage.performClick();
        assertEquals(R.drawable.ic_up, shadowOf(page.binding.arrowImage.getDrawable()).getCreatedFromResId());
        page.binding.btnBack.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedUploadReenablesShutterAndToasts() throws Exception {
        // A regular file used as the storage directory makes saving the upload fail. The photo
        // itself is still captured, and the shutter and loading view are restored after the
        // failure toast.
        File notADir = File.createTempFile("oss", ".file");
        System.setProperty("oss.local.dir", notADir.getPath());
        TakePictureActivity activity = openCamera(true);
        activity.binding.btnCamera.performClick();
        assertFalse(activity.binding.btnCamera.isEnabled());
        waitFor(() -> "图片上传失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.photoFile.length() > 0);
        assertTrue(activity.binding.btnCamera.isEnabled());
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
    }
}
