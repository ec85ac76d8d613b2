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
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.a_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.blankj.utilcode.util.e_2;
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
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.route.RouteNavigator;
import app.util2.UserSession;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class PhotoSignInTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // a_2 keeps the Application and its activities in statics: start each test on the new one.
        Field cached = a_2.class.getDeclaredField("app");
        cached.setAccessible(true);
        cached.set(null, null);
        Field stack = a_2.class.getDeclaredField("STACK");
        stack.setAccessible(true);
        ((List<?>) stack.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().saveUserInfo("{\"nickName\":\"小绿\",\"signInCount\":5,\"classificationCount\":12}");
    }

    @After
    public void tearDown() {
        System.clearProperty("oss.local.dir");
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private TakePictureActivity openCamera(boolean isSign) {
        Intent intent = new Intent(app, TakePictureActivity.class).putExtra("isSign", isSign);
        ActivityController<TakePictureActivity> controller = Robolectric.buildActivity(TakePictureActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Asks through the permission screen and answers the platform prompt with a denial. */
    private void denyCamera(boolean showRationale) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouteNavigator.navigateCategoryPhoto(host, true);
        Intent request = shadowOf(app).getNextStartedActivity();
        e_2.PermissionActivity prompt = Robolectric.buildActivity(e_2.PermissionActivity.class, request).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(prompt).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, showRationale);
        prompt.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void grantedPermissionOpensCameraWithIsSign() {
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

        denyCamera(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertEquals("需要授予以下权限|相机|去授权|", texts(content));
        View confirm = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) confirm).getChildAt(2).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void cameraScreenShowsSignDaysOnlyForSignIn_backCloses() {
        TakePictureActivity sign = openCamera(true);
        assertEquals(View.VISIBLE, sign.binding.layoutTaskTip.getVisibility());
        assertEquals("分类签到5天", sign.binding.tvSignDays.getText().toString());

        TakePictureActivity plain = openCamera(false);
        assertEquals(View.GONE, plain.binding.layoutTaskTip.getVisibility());
        plain.findViewById(R.id.btn_back).performClick();
        assertTrue(plain.isFinishing());
    }

    private TakePictureActivity shoot(boolean isSign, String phone) {
        UserSession.getInstance().setToken(Server.start().state.login(phone));
        TakePictureActivity activity = openCamera(isSign);
        activity.binding.btnCamera.performClick();
        assertFalse(activity.binding.btnCamera.isEnabled());
        return activity;
    }

    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void analysisPageShowsResultAndTogglesSheet() throws Exception {
        shoot(false, "13800000602");
        GarbageAnalysisActivity page = Robolectric.buildActivity(GarbageAnalysisActivity.class, nextStarted()).setup().get();
        assertEquals("识别垃圾0件", page.binding.tvSummary.getText().toString());
        assertNotNull(page.binding.ivPhoto.getDrawable());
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
