/*
 * Shows the profile stored in the session (avatar, nickname, gender, birthday) and sends edits to
 * the server. refreshUserInfo repaints every field from UserSession and runs in onCreate; a
 * LoginResponse subscription handled by UserInfoActivityHolder stays active until onDestroy. The
 * nickname opens ModifyNickNameActivity, the birthday opens a wheel picker dialog that posts the
 * chosen date, gender goes through GenderCheckListener, and logout posts to the logout endpoint.
 * Each request shows the loading overlay first.
 */
package com.valmeto.classify.mine.userinfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.valmeto.classify.R;
import com.valmeto.classify.bean.UserInfoBean;
import com.valmeto.lib.view.recylerview.LoadingView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import api.ApiConstants;
import app.http.RequestManager;
import app.http.TokenJsonRequest;
import app.ui.BaseTitleActivity;
import app.userinfo.BirthdayCallback;
import app.userinfo.GenderCheckListener;
import app.userinfo.LogoutCallback;
import app.userinfo.UserInfoActivityHolder;
import app.util2.DataProvider;
import app.util2.ImageLoader;
import app.util2.UserSession;
import databinding.ActivityUserInfoBinding;
import databinding.LayoutLoadingBinding;
import event.LoginResponse;
import com.yanzhenjie.nohttp.RequestMethod;
import rx.Subscription;
import utils.JsonUtils;

/**
 * 个人资料：头像、昵称、性别、生日，退出登录
 */
@Route(path = "/android/myPersonalData/myPersonalData")
public class UserInfoActivity extends BaseTitleActivity implements View.OnClickListener {

    public ActivityUserInfoBinding binding;
    public LayoutLoadingBinding loadingBinding;
    public UserSession userStore;
    /**
     * One listener is reused, so refreshUserInfo can detach it and attach it again.
     */
    public GenderCheckListener genderListener;
    /**
     * The LoginResponse subscription, released in onDestroy.
     */
    public Subscription subscription;

    @Override
    public String getTitleText() {
        return "个人资料";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityUserInfoBinding(getLayoutInflater());
        loadingBinding = new LayoutLoadingBinding(binding.root);
        setContentView(binding.root);
        userStore = UserSession.getInstance();
        genderListener = new GenderCheckListener(this);
        binding.nicknameLayout.setOnClickListener(this);
        binding.birthdayLayout.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
        // The screen is painted from the session before the subscription starts.
        refreshUserInfo();
        subscription = DataProvider.getInstance().createQuery(LoginResponse.class)
                .subscribe(new UserInfoActivityHolder(this));
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // Reads the session each time it is called, so calling it again shows whatever is stored
        // there now.
        UserInfoBean userInfo = userStore.getUserInfo();
        ImageLoader.loadAvatar(this, userInfo.getIcon(), binding.avatar);
        binding.nicknameText.setText(userInfo.getNickName());
        // The shown gender is set without the listener, so only the user's choice is posted.
        binding.genderGroup.setOnCheckedChangeListener(null);
        Integer gender = userInfo.getGender();
        // Gender 1 checks male and 2 checks female; null or any other value clears both choices.
        if (gender != null && gender == 1) {
            binding.genderGroup.check(R.id.radioButton_male);
        } else if (gender != null && gender == 2) {
            binding.genderGroup.check(R.id.radioButton_female);
        } else {
            binding.genderGroup.clearCheck();
        }
        binding.genderGroup.setOnCheckedChangeListener(genderListener);
        binding.birthdayText.setText(userInfo.getBirthday());
    }

    @Override
    public void onClick(View view) {
        if (view == binding.nicknameLayout) {
            startActivity(new Intent(this, ModifyNickNameActivity.class));
        } else if (view == binding.birthdayLayout) {
            showBirthdayPicker();
        } else if (view == binding.logoutButton) {
            ((LoadingView) loadingBinding.loadingView).setVisibility(View.VISIBLE);
            // Logout sends no body; LogoutCallback gets the activity to handle the reply.
            TokenJsonRequest<Map> request = new TokenJsonRequest<>(this, ApiConstants.LOGOUT, RequestMethod.POST);
            RequestManager.getInstance().execute(this, request, new LogoutCallback(this));
        }
    }

    /**
     * Pre-selects the stored birthday when there is one, then posts the picked date only when the
     * user confirms.
     */
    public void showBirthdayPicker() {
        final TimeWheelLayout wheelLayout = new TimeWheelLayout(this);
        String birthday = userStore.getUserInfo().getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            // The stored value must have three dash-separated numbers (year, month, day), for
            // example "1990-3-7"; fewer parts, or text that is not a number, makes this throw.
            String[] parts = birthday.split("-");
            wheelLayout.setDefaultValue(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
        // Cancel closes the dialog with nothing sent. Confirm formats the picker's year, month and
        // day with zero padding, so 1990, 3, 7 becomes "1990-03-07".
        new AlertDialog.Builder(this)
                .setTitle("选择生日")
                .setView(wheelLayout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> updateBirthday(String.format(Locale.US, "%04d-%02d-%02d",
                        wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay())))
                .show();
    }

    /**
     * Posts only the birthday field, and gives BirthdayCallback the same string that was sent.
     */
    public void updateBirthday(String birthday) {
        ((LoadingView) loadingBinding.loadingView).setVisibility(View.VISIBLE);
        TokenJsonRequest<Map> request = new TokenJsonRequest<>(this, ApiConstants.UPDATE_USER_INFO, RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("birthday", birthday);
        request.setDefineRequestBody(JsonUtils.toJson(params), "application/json");
        RequestManager.getInstance().execute(this, request, new BirthdayCallback(this, birthday));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super, it stops the subscriber from reaching this destroyed activity.
        subscription.unsubscribe();
    }
}
