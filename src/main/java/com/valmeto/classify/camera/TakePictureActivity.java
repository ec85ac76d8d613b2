/*
 * Takes a photo and uploads it. onCreate binds the camera layout, builds an OSS upload client and
 * shows the sign-in tally when isSign is set. It then starts or reuses CameraX and hands the
 * resulting camera provider to CameraProviderTask on the main thread. Tapping the shutter writes a
 * timestamped JPEG into the app's Pictures directory, and once it is saved the file goes to OSS,
 * with UploadCallback handling the reply. onDestroy cancels the upload, deletes the photo, ends
 * the LoginResponse subscription and cancels requests tied to this activity.
 */
package com.valmeto.classify.camera;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.StringUtils;
import com.valmeto.classify.R;
import com.valmeto.classify.bean.UserInfoBean;

import base.BaseActivity;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import rx.Subscription;

import androidx.core.content.ContextCompat;

import androidx.camera.lifecycle.CameraProviderFunction;
import androidx.camera.core.CameraX;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.BarUtils;

import app.binding.CameraPreviewBinding;
import app.camera.flow.CameraProviderTask;
import app.camera.flow.TakePictureCallback;
import app.camera.flow.UploadCallback;
import app.util2.DataProvider;
import app.util2.UserSession;
import app.http.RequestManager;
import com.alibaba.android.arouter.launcher.ARouter;
import support.CommonUtils;
import androidx.viewbinding.ViewBindings;

import event.LoginResponse;

import dialog.PermissionDialog;

import androidx.camera.core.impl.utils.futures.TransformFunction;
import androidx.camera.core.impl.utils.futures.ChainingListenableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/*
 * 相机
 * */
@Route(path = "/android/categoryPhoto/categoryPhoto", extras = 10)
public class TakePictureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ARouter injection in onCreate and read only there, to show or hide the sign-in
     * tip.
     */
    @Autowired
    public boolean isSign;//是否是签到（是的话提示分类签到数据）

    /**
     * The shutter handler calls this without a null check, so it must hold a capture use case
     * before the shutter is tapped.
     */
    public ImageCapture imageCapture;
    public Subscription subscription;
    public CameraPreviewBinding binding;
    /**
     * Points at the latest shot; it is replaced on each shutter tap and deleted in onDestroy.
     */
    public File photoFile;//拍照的图片路径

    public OSS oss;
    /**
     * Kept so that onDestroy can cancel an upload still in progress.
     */
    public OSSAsyncTask uploadTask;
    public PermissionDialog loadingDialog;
    public static final int STATUS_BAR_COLOR = Color.TRANSPARENT;

    /**
     * Dismisses the activity's loading dialog. It does nothing when there is no dialog or the
     * dialog is not showing.
     */
    public static void dismissDialog(TakePictureActivity activity) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//全屏拍照
        BarUtils.setStatusBarColor(this, STATUS_BAR_COLOR);
        // Must come before the isSign check below.
        ARouter.getInstance().inject(this);//注入路由参数
        View root = getLayoutInflater().inflate(R.layout.activity_take_picture, null, false);
        // 逐个查找控件，缺少时记录其 ID 用于报错
        int missingId = R.id.btn_back;
        // missingId tracks the view being looked up, so the exception at the end names the first
        // absent view.
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(root, R.id.btn_back);
        if (btnBack != null) {
            missingId = R.id.btn_camera;
            ImageView btnCamera = (ImageView) ViewBindings.findChildViewById(root, R.id.btn_camera);
            if (btnCamera != null) {
                missingId = R.id.iv_showResult;
                ImageView ivShowResult = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_showResult);
                if (ivShowResult != null) {
                    missingId = R.id.layout_task_tip;
                    LinearLayout layoutTaskTip = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_task_tip);
                    if (layoutTaskTip != null) {
                        missingId = R.id.tv_sign_days;
                        TextView tvSignDays = (TextView) ViewBindings.findChildViewById(root, R.id.tv_sign_days);
                        if (tvSignDays != null) {
                            missingId = R.id.viewFinder;
                            PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(root, R.id.viewFinder);
                            if (viewFinder != null) {
                                // The layout root must be a LinearLayout here, otherwise this cast
                                // throws.
                                LinearLayout rootLayout = (LinearLayout) root;
                                binding = new CameraPreviewBinding(rootLayout, btnBack, btnCamera, ivShowResult,
                                        layoutTaskTip, tvSignDays, viewFinder);
                                setContentView(rootLayout);
                                OSSPlainTextAKSKCredentialProvider credentialProvider =
                                        new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
                                ClientConfiguration conf = new ClientConfiguration();
                                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                                conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

                                // Built with the application context so the client does not keep a
                                // reference to this activity.
                                oss = new OSSClient(this.getApplicationContext(), "https://oss-cn-zhangjiakou.aliyuncs.com", credentialProvider, conf);
                                if (isSign) {
                                    //分类打卡
                                    binding.layoutTaskTip.setVisibility(View.VISIBLE);
                                    // Needs binding, which is set just above.
                                    showSignDays();
                                } else {
                                    binding.layoutTaskTip.setVisibility(View.GONE);
                                }
                                //camera：获取 CameraX 实例，必要时先完成配置和初始化
                                CommonUtils.checkNotNull(this, "Context must not be null.");
                                // Holds the CameraX instance future. It is set to null below when
                                // an earlier start-up failed, which forces a fresh initialisation.
                                ListenableFuture cameraXFuture;
                                // Checking, configuring and starting CameraX all happen under
                                // CameraX.INSTANCE_LOCK so that concurrent callers cannot initialise it
                                // twice.
                                synchronized (CameraX.INSTANCE_LOCK) {
                                    // Read on entry; when a config provider is already set, the
                                    // configuration step below is skipped and only initialisation
                                    // is redone.
                                    boolean configured = CameraX.sConfigProvider != null;
                                    cameraXFuture = CameraX.getInstanceLocked();
                                    // Only a finished future is inspected, so get never blocks; a
                                    // pending future is kept and chained below.
                                    if (cameraXFuture.isDone()) {
                                        try {
                                            cameraXFuture.get();
                                        } catch (InterruptedException e1) {
                                            // get on a completed future cannot be interrupted, so
                                            // this path is treated as impossible.
                                            throw new RuntimeException("Unexpected thread interrupt. Should not be possible since future is already complete.",
                                                    e1);
                                        } catch (ExecutionException e1) {
                                            // A failed earlier start is shut down and the future
                                            // dropped, so the block below starts CameraX again.
                                            CameraX.shutdownLocked();
                                            cameraXFuture = null;
                                        }
                                    }
                                    if (cameraXFuture == null) {
                                        if (!configured) {
                                            // The provider comes from this context; when none is
                                            // available, start-up fails with the exception below.
                                            CameraXConfig.Provider configProvider = CameraX.getConfigProvider(this);
                                            if (configProvider == null) {
                                                throw new IllegalStateException("CameraX is not configured properly. The most likely cause is you did not include a default implementation in your build such as 'camera-camera2'.");
                                            }
                                            // Rejects a second configuration while the lock is
                                            // held.
                                            CommonUtils.checkState(CameraX.sConfigProvider == null,
                                                    "CameraX has already been configured. To use a different configuration, shutdown() must be called.");
                                            CameraX.sConfigProvider = configProvider;
                                            Integer minLogLevel = configProvider.getCameraXConfig()
                                                    .retrieveOption(CameraXConfig.OPTION_MIN_LOGGING_LEVEL, null);
                                            // The minimum log level is applied only when the
                                            // config sets one.
                                            if (minLogLevel != null) {
                                                Logger.sMinLogLevel = minLogLevel;
                                            }
                                        }
                                        CameraX.initializeInstanceLocked(this);
                                        // Read again so the chain below waits on the freshly
                                        // started instance.
                                        cameraXFuture = CameraX.getInstanceLocked();
                                    }
                                }
                                // 将 CameraX 实例转换为相机提供者
                                CameraProviderFunction providerFunction = CameraProviderFunction.INSTANCE;
                                Executor directExecutor = CommonUtils.directExecutor();
                                // Turns the CameraX instance into a camera provider once
                                // cameraXFuture completes.
                                TransformFunction transformFunction = new TransformFunction(providerFunction);
                                ChainingListenableFuture cameraProviderFuture = new ChainingListenableFuture<>(transformFunction, cameraXFuture);
                                // The direct executor runs the transform on whichever thread
                                // completes cameraXFuture.
                                cameraXFuture.addListener(cameraProviderFuture, directExecutor);
                                CameraProviderTask providerTask = new CameraProviderTask(this, cameraProviderFuture);
                                Executor mainExecutor = ContextCompat.getMainExecutor(this);
                                // CameraProviderTask is queued on the main executor, so it runs on
                                // the UI thread once the provider is ready.
                                cameraProviderFuture.mDelegate.addListener(providerTask, mainExecutor);
                                binding.btnBack.setOnClickListener(this);
                                binding.btnCamera.setOnClickListener(this);
                                // TakePictureCallback gets this activity and receives
                                // LoginResponse events until onDestroy unsubscribes.
                                subscription = DataProvider.getInstance()
                                        .createQuery(LoginResponse.class)
                                        .subscribe(new TakePictureCallback(this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a view lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an unfinished upload before its source file is deleted below.
        if (null != uploadTask) {
            uploadTask.cancel();
        }
        if (null != photoFile) {
            // 删除拍照生成的文件
            String absolutePath = photoFile.getAbsolutePath();
            File file;
            // A blank path yields no File, so nothing is deleted.
            if (StringUtils.isSpace(absolutePath)) {
                file = null;
            } else {
                file = new File(absolutePath);
            }
            if (file != null) {
                // A directory is removed with its contents; a plain file is removed only if it
                // still exists.
                if (file.isDirectory()) {
                    FileUtils.deleteDir(file);
                } else if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }
        if (null != subscription) {
            subscription.unsubscribe();
        }
        // Cancels pending requests registered under this activity.
        RequestManager.getInstance().cancelAll(this);
    }

    /**
     * Builds the tally in tvSignDays with the count coloured colorAccent; with 5 sign-ins it reads
     * 分类签到5天.
     */
    public final void showSignDays() {
        UserInfoBean info = UserSession.getInstance().getUserInfo();
        binding.tvSignDays.setText("");
        SpanUtils builder = new SpanUtils(binding.tvSignDays);
        // This first applyLast has nothing pending. The plain text stored next is committed when
        // the count is appended, and the count itself by the following applyLast.
        builder.applyLast();
        builder.mType = 0;
        builder.mText = "分类签到";
        builder.append("" + info.getSignInCount());
        builder.foregroundColor = getResources().getColor(R.color.colorAccent);
        builder.applyLast();
        builder.mType = 0;
        builder.mText = "天";
        builder.create();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.btn_camera) {
            // Disabled at once so a second tap cannot start another capture while this one runs.
            binding.btnCamera.setEnabled(false);
            // Named by the current time in milliseconds; for example, a tap at 1234567 ms writes
            // 1234567.jpg into the app-specific Pictures directory.
            photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
            ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions(photoFile, null, null, null, null, null);
            // The callback runs on the main executor, so it can touch views directly.
            imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
                @Override
                public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                    // The object key is the file name, so each upload is stored under its
                    // timestamped name.
                    String objectKey = photoFile.getName();
                    // The returned task is kept so that onDestroy can cancel it.
                    uploadTask = oss.asyncPutObject(new PutObjectRequest("big-retrieve", objectKey, photoFile.getAbsolutePath()),
                            new UploadCallback(TakePictureActivity.this, objectKey));
                }
            });
        }
    }

}
