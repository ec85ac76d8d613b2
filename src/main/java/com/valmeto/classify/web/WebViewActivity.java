/*
 * Opens a page in an in-app web view. The url and title come from intent extras; a huodongId extra
 * is added to the url as an activityId query parameter, and isFullScreen hides the toolbar.
 * Loading progress drives the progress bar, and the share icon starts an invite share.
 */
package com.valmeto.classify.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmeto.classify.R;
import com.valmeto.lib.jsbridge.DWebView;

import app.binding.WebViewBinding;
import app.ui.BaseTitleActivity;
import app.util2.ShareHelper;

/**
 * 网页：extras url、title；isFullScreen 隐藏标题栏；huodongId 作为活动页的 activityId 参数
 */
@Route(path = "/android/webView")
public class WebViewActivity extends BaseTitleActivity {

    /**
     * Holds every view of activity_web_view, found by id in onCreate.
     */
    public WebViewBinding binding;
    public String url;
    public String title;

    @Override
    public String getTitleText() {
        // Returns the title extra, which is null when the intent carried none.
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // The parameter is appended to any query the url already has, so "h5/activity?a=1" with
        // huodongId 12 becomes "h5/activity?a=1&activityId=12". A huodongId that is not an int
        // reads as 0.
        if (url != null && intent.hasExtra("huodongId")) {
            url = Uri.parse(url).buildUpon()
                    .appendQueryParameter("activityId", String.valueOf(intent.getIntExtra("huodongId", 0)))
                    .build().toString();
        }
        // Inflated without a parent, then split into the binding by id; every id has to exist in
        // the layout for these casts to match.
        View root = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        binding = new WebViewBinding((LinearLayout) root,
                (ImageView) root.findViewById(R.id.iv_back), (ImageView) root.findViewById(R.id.iv_share),
                (ProgressBar) root.findViewById(R.id.progressBar), (Toolbar) root.findViewById(R.id.toolbar),
                (Toolbar) root.findViewById(R.id.toolbar_bottom), (TextView) root.findViewById(R.id.tv_title),
                (TextView) root.findViewById(R.id.tv_subtitle), (DWebView) root.findViewById(R.id.webView));
        setContentView(root);
        // Only the top toolbar is hidden; the bottom toolbar is not touched.
        if (intent.getBooleanExtra("isFullScreen", false)) {
            binding.toolbar.setVisibility(View.GONE);
        }
        binding.ivShare.setOnClickListener(v -> ShareHelper.shareInvite());
        // A plain WebViewClient keeps page navigation inside this view.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar stays visible below 100 and hides at 100, so it reappears when a new
                // page starts loading.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        binding.webView.loadUrl(url);
    }

}
