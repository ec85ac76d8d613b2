/*
 * Lets the user pick a community from a vertical RecyclerView filled by CommunityAdapter. Item
 * clicks go to CommunityPickListener, and typing in the search box goes to SearchTextWatcher; both
 * are given this activity. On create, the screen asks CertificationVm for recommended communities
 * using the session token and feeds the answer to an ActivityDataObserver bound to this activity's
 * lifecycle.
 */
package com.valmeto.classify.certification.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeto.classify.R;
import com.valmeto.classify.certification.vm.CertificationVm;

import app.adapter.CommunityAdapter;
import app.listener.ActivityDataObserver;
import app.listener.CommunityPickListener;
import app.listener.SearchTextWatcher;
import app.util2.UserSession;

/**
 * 选择小区：默认显示推荐小区，输入关键字后按名称搜索；选中的小区以 "community" 返回
 */
public class ChooseCommunityActivity extends AppCompatActivity {

    public CommunityAdapter adapter;
    /**
     * 推荐小区标题，搜索时隐藏
     */
    public View recommendTitleView;
    public CertificationVm viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_community);
        viewModel = new CertificationVm();
        recommendTitleView = findViewById(R.id.tv_recommend);
        adapter = new CommunityAdapter(this);
        adapter.setOnItemClickListener(new CommunityPickListener(this));
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_community);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new SearchTextWatcher(this));
        // Runs after the adapter is attached, so the observer's results have a list to fill.
        loadCommunities();
    }

    /**
     * 加载推荐小区
     */
    public void loadCommunities() {
        String token = UserSession.getInstance().getToken();
        // The observer is tied to this activity, so it stops receiving updates once the activity
        // is destroyed. Each call adds a new observer for a new request.
        viewModel.recommendCommunity(token).observe(this, new ActivityDataObserver(this, null));
    }
}
