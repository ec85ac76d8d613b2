/*
 * Shows the outcome of a classification sign-in. ARouter fills in the result JSON and the image
 * path, and onCreate then binds the layout, paints a blurred copy of the photo as the background
 * and shows the user's avatar, name and counts. It then picks the success or failure panel from
 * the JSON's signInStatus. Only the buttons of the visible panel get click handlers, and onClick
 * sends each one to finishing, the analysis page, home or the share page. A LoginResponse
 * subscription opened in onCreate lasts until onDestroy unsubscribes it.
 */
package com.valmeto.classify.camera;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.flyco.roundview.RoundTextView;
import com.valmeto.classify.R;
import com.valmeto.classify.bean.UserInfoBean;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import java.util.Map;

import rx.Subscription;

import app.binding.ItemGridBinding;
import app.camera.flow.SignResultCallback;
import app.route.RouteNavigator;
import app.util2.ApiHelper;
import app.util2.DataProvider;
import app.util2.ImageLoader;
import app.util2.UserSession;
import app.config.MainNavigator;
import config.PrivacyPolicyUrls;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import utils.JsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.BarUtils;
import event.LoginResponse;

/**
 * 分类打卡结果
 */
@Route(path = "/android/taskSucceed/taskSucceed")
public class SignResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Raw sign-in result JSON. onCreate parses it for signInStatus, and onClick passes it
     * unchanged to the analysis page.
     */
    @Autowired
    public String result;//打卡结果 JSON
    /**
     * Path of the captured photo, read from the "imgPath" extra. It is decoded for the blurred
     * background and forwarded to the analysis page.
     */
    @Autowired(name = "imgPath")
    public String imagePath;
    /**
     * Set in onCreate only after every required view is found; showUserInfo and onClick rely on it
     * being non-null.
     */
    public ItemGridBinding binding;
    /**
     * Kept so that onDestroy can end the LoginResponse subscription together with the activity.
     */
    public Subscription subscription;
    public static final int STATUS_BAR_COLOR = Color.TRANSPARENT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//禁止横屏
        BarUtils.setStatusBarColor(this, STATUS_BAR_COLOR);
        // Must run before result and imagePath are read below, otherwise both would still hold
        // their defaults.
        ARouter.getInstance().inject(this);//注入路由参数
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent so the root itself can become the content view once all its
        // children are verified.
        View root = layoutInflater.inflate(R.layout.activity_sign_result, null, false);
        // 逐个查找控件，缺少时记录其 ID 用于报错
        int missingId = R.id.btn_back;
        // missingId always names the view currently being looked up. For example, if btn_home is
        // absent, the chain stops with missingId = R.id.btn_home and the exception at the end
        // reports that resource name.
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(root, R.id.btn_back);
        if (btnBack != null) {
            missingId = R.id.btn_detail;
            ImageView btnDetail = (ImageView) ViewBindings.findChildViewById(root, R.id.btn_detail);
            if (btnDetail != null) {
                missingId = R.id.btn_home;
                ImageView btnHome = (ImageView) ViewBindings.findChildViewById(root, R.id.btn_home);
                if (btnHome != null) {
                    missingId = R.id.btn_share;
                    FrameLayout btnShare = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btn_share);
                    if (btnShare != null) {
                        missingId = R.id.btn_sign_again;
                        RoundTextView btnSignAgain = (RoundTextView) ViewBindings.findChildViewById(root, R.id.btn_sign_again);
                        if (btnSignAgain != null) {
                            missingId = R.id.btn_wrong_reason;
                            RoundTextView btnWrongReason = (RoundTextView) ViewBindings.findChildViewById(root, R.id.btn_wrong_reason);
                            if (btnWrongReason != null) {
                                missingId = R.id.iv_bg;
                                ImageView ivBg = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_bg);
                                if (ivBg != null) {
                                    missingId = R.id.iv_header;
                                    ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_header);
                                    if (ivHeader != null) {
                                        missingId = R.id.layout_fail;
                                        LinearLayout layoutFail = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_fail);
                                        if (layoutFail != null) {
                                            missingId = R.id.layout_success;
                                            LinearLayout layoutSuccess = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_success);
                                            if (layoutSuccess != null) {
                                                missingId = R.id.tv_days;
                                                TextView tvDays = (TextView) ViewBindings.findChildViewById(root, R.id.tv_days);
                                                if (tvDays != null) {
                                                    missingId = R.id.tv_nickname;
                                                    TextView tvNickname = (TextView) ViewBindings.findChildViewById(root, R.id.tv_nickname);
                                                    if (tvNickname != null) {
                                                        // The layout root must be a FrameLayout, otherwise
                                                        // this cast throws ClassCastException.
                                                        FrameLayout rootLayout = (FrameLayout) root;
                                                        binding = new ItemGridBinding(rootLayout, btnBack, btnDetail, btnHome, btnShare,
                                                                btnSignAgain, btnWrongReason, ivBg, ivHeader, layoutFail, layoutSuccess,
                                                                tvDays, tvNickname);
                                                        setContentView(rootLayout);
                                                        // Back is wired whatever the outcome; the other
                                                        // buttons are wired only for the panel shown below.
                                                        binding.btnBack.setOnClickListener(this);

                                                        // decodeFile yields null for a missing or unreadable
                                                        // path. The isEmptyBitmap check then skips the blur
                                                        // and blurred stays null.
                                                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                                        ImageView bgView = binding.ivBg;
                                                        Bitmap blurred = null;
                                                        if (!ImageUtils.isEmptyBitmap(bitmap)) {
                                                            // 模糊背景显示图片
                                                            int width = bitmap.getWidth();
                                                            int height = bitmap.getHeight();
                                                            Matrix matrix = new Matrix();
                                                            // Blurring a fifth-size copy costs less and widens
                                                            // the blur once it is stretched back. A 1000x800
                                                            // photo becomes 200x160, is blurred at radius 15,
                                                            // then is scaled back to 1000x800 below.
                                                            matrix.setScale(0.2F, 0.2F);
                                                            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0,
                                                                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                                            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
                                                            Canvas canvas = new Canvas();
                                                            paint.setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT,
                                                                    PorterDuff.Mode.SRC_ATOP));
                                                            canvas.scale(0.2F, 0.2F);
                                                            canvas.drawBitmap(scaled, 0.0F, 0.0F, paint);
                                                            RenderScript script = null;
                                                            // The RenderScript context is destroyed in finally,
                                                            // so it is released even when an allocation or the
                                                            // blur throws.
                                                            try {
                                                                script = RenderScript.create(Utils.getApp());
                                                                script.setMessageHandler(new RenderScript.RSMessageHandler());
                                                                Allocation input = Allocation.createFromBitmap(script, scaled,
                                                                        Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                                                                // The output has the same type as the input, so the
                                                                // blur writes pixel for pixel and copyTo can put the
                                                                // result back into scaled.
                                                                Allocation output = Allocation.createTyped(script, input.getType());
                                                                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(script,
                                                                        Element.U8_4(script));
                                                                blur.setInput(input);
                                                                // 15 lies within the intrinsic's allowed radius
                                                                // range, which tops out at 25.
                                                                blur.setRadius(15.0F);
                                                                blur.forEach(output);
                                                                output.copyTo(scaled);
                                                            } finally {
                                                                if (script != null) {
                                                                    script.destroy();
                                                                }
                                                            }
                                                            // width and height were read before any recycling,
                                                            // so the blurred result is restored to the decoded
                                                            // photo's size.
                                                            blurred = Bitmap.createScaledBitmap(scaled, width, height, true);
                                                            if (!scaled.isRecycled()) {
                                                                scaled.recycle();
                                                            }
                                                            // The identity check keeps the bitmap about to be
                                                            // displayed from being recycled.
                                                            if (!bitmap.isRecycled() && blurred != bitmap) {
                                                                bitmap.recycle();
                                                            }
                                                        }
                                                        // A null bitmap here leaves the background view
                                                        // empty.
                                                        bgView.setImageBitmap(blurred);
                                                        //显示用户数据
                                                        showUserInfo();

                                                        // The JSON is read as a map from keys to numbers,
                                                        // and only "signInStatus" is used from it.
                                                        Map<String, Double> jsonMap = JsonUtils.fromJson(result,
                                                                JsonUtils.getMapType(String.class, Object.class));
                                                        Double status = jsonMap.get("signInStatus");
                                                        // Only a status of exactly 1.0 counts as success;
                                                        // any other value, such as 0.0 or 2.0, shows the
                                                        // failure panel.
                                                        if (status == 1.0) {
                                                            binding.layoutSuccess.setVisibility(View.VISIBLE);//完成分类打卡
                                                            binding.layoutFail.setVisibility(View.GONE);//没有完成
                                                            binding.btnShare.setOnClickListener(this);//分享
                                                            binding.btnHome.setOnClickListener(this);//返回首页
                                                            binding.btnDetail.setOnClickListener(this);//详情
                                                            // Runs only on success, after the success panel and
                                                            // its buttons are set up.
                                                            MainNavigator.refreshAfterSignIn(this);
                                                        } else {
                                                            binding.layoutSuccess.setVisibility(View.GONE);
                                                            binding.layoutFail.setVisibility(View.VISIBLE);
                                                            binding.btnSignAgain.setOnClickListener(this);//重新打卡
                                                            binding.btnWrongReason.setOnClickListener(this);//原因
                                                        }

                                                        // SignResultCallback gets this activity and receives
                                                        // LoginResponse events until onDestroy unsubscribes.
                                                        subscription = DataProvider.getInstance()
                                                                .createQuery(LoginResponse.class)
                                                                .subscribe(new SignResultCallback(this));
                                                        // Returning here skips the missing-view exception
                                                        // below.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId then holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscription stays null if onCreate threw before subscribing.
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    /**
     * Fills in the avatar, nickname and tally line from the cached user info. It needs binding, so
     * it may run only after onCreate has set it.
     */
    public final void showUserInfo() {
        UserInfoBean info = UserSession.getInstance().getUserInfo();
        ImageLoader.loadAvatar(this, info.getIcon(), binding.ivHeader);
        binding.tvNickname.setText(info.getNickName());

        binding.tvDays.setText("");
        // Plain segments are written into mText with type 0 and committed by the next append or
        // create. Each count is appended and then coloured #FFCA29, and the following applyLast
        // commits it. With 12 classifications and 5 sign-ins the line reads 累计分类12天，分类签到5天, with
        // 12 and 5 highlighted.
        SpanUtils builder = new SpanUtils(binding.tvDays);
        builder.applyLast();
        builder.mType = 0;
        builder.mText = "累计分类";
        builder.append("" + info.getClassificationCount());
        builder.foregroundColor = Color.parseColor("#FFCA29");
        builder.applyLast();
        builder.mType = 0;
        builder.mText = "天，分类签到";
        builder.append("" + info.getSignInCount());
        builder.foregroundColor = Color.parseColor("#FFCA29");
        builder.applyLast();
        builder.mType = 0;
        builder.mText = "天";
        // create commits the final "天" segment and sets the built text into tvDays.
        builder.create();
    }

    @Override
    public void onClick(View view) {
        // Paired cases share one action. Sign-again and back both close this screen, and
        // wrong-reason and detail both open the analysis page.
        switch (view.getId()) {
            case R.id.btn_sign_again://重新打卡
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_wrong_reason://错误详情
            case R.id.btn_detail:
                // Passes on the same result JSON and photo path that this screen received.
                RouteNavigator.navigateBucketAnalyse(result, imagePath);
                break;
            case R.id.btn_home://返回首页
                RouteNavigator.navigatePath("/android/home");
                break;
            case R.id.btn_share://分享
                // Share opens only when the login check passes; otherwise the click does nothing
                // here.
                if (ApiHelper.checkLogin()) {
                    RouteNavigator.navigateFullScreenWebView(PrivacyPolicyUrls.shareUrl, "分享领鸡蛋");
                }
                break;
            default:
                break;
        }
    }

}
