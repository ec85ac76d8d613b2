/*
 * Edits the user's nickname. It fills the input from the session's stored user info, lets the user
 * clear or change it, and posts the new value as a JSON nickName field to the user-info update
 * endpoint. The sent nickname goes to NickNameCallback along with the activity, so the reply
 * handler knows which value was submitted.
 */
package com.valmeto.classify.mine.userinfo;

import android.os.Bundle;
import android.view.View;

import com.valmeto.classify.bean.UserInfoBean;
import com.valmeto.lib.view.recylerview.LoadingView;

import java.util.HashMap;
import java.util.Map;

import api.ApiConstants;
import app.http.RequestManager;
import app.http.TokenJsonRequest;
import app.ui.BaseTitleActivity;
import app.userinfo.ModifyNickNameWatcher;
import app.userinfo.NickNameCallback;
import app.util2.UserSession;
import databinding.ActivityModifyNicknameBinding;
import databinding.LayoutLoadingBinding;
import com.yanzhenjie.nohttp.RequestMethod;
import utils.JsonUtils;

/**
 * 修改昵称
 */
public class ModifyNickNameActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Built in onCreate; supplies the input, the clear view and the confirm button.
     */
    public ActivityModifyNicknameBinding binding;
    public LayoutLoadingBinding loadingBinding;
    public UserSession userStore;
    /**
     * A snapshot taken once in onCreate; later changes to the session are not read back into it.
     */
    public UserInfoBean userInfo;

    @Override
    public String getTitleText() {
        return "修改昵称";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityModifyNicknameBinding(getLayoutInflater());
        loadingBinding = new LayoutLoadingBinding(binding.root);
        setContentView(binding.root);
        userStore = UserSession.getInstance();
        // getUserInfo must return a user here, because the next steps read its nickname right
        // away.
        userInfo = userStore.getUserInfo();
        // Added before the current name is filled in, so the button starts in its unchanged state.
        binding.nicknameInput.addTextChangedListener(new ModifyNickNameWatcher(this));
        binding.nicknameInput.setText(userInfo.getNickName());
        binding.clearView.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.clearView) {
            // Clearing goes through setText, so the text watcher sees the change as it would for
            // typing.
            binding.nicknameInput.setText("");
        } else if (view == binding.confirmButton) {
            ((LoadingView) loadingBinding.loadingView).setVisibility(View.VISIBLE);
            // The text is read at tap time and captured for the callback, so later edits do not
            // change what the callback receives.
            String nickName = binding.nicknameInput.getText().toString();
            TokenJsonRequest<Map> request = new TokenJsonRequest<>(this, ApiConstants.UPDATE_USER_INFO, RequestMethod.POST);
            Map<String, Object> params = new HashMap<>();
            // Only nickName is sent; the other profile fields are left out of the body.
            params.put("nickName", nickName);
            request.setDefineRequestBody(JsonUtils.toJson(params), "application/json");
            RequestManager.getInstance().execute(this, request, new NickNameCallback(this, nickName));
        }
    }
}
