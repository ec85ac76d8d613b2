/*
 * Holds final references to nine views passed in by the caller, including two Toolbars and a
 * DWebView. It does no inflation, lookup or binding.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.valmeto.lib.jsbridge.DWebView;

public final class WebViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivShare;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    public final Toolbar toolbarBottom;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final DWebView webView;

    public WebViewBinding(LinearLayout rootView,
            ImageView ivBack, ImageView ivShare,
            ProgressBar progressBar, Toolbar toolbar,
            Toolbar toolbarBottom, TextView tvTitle,
            TextView tvSubtitle, DWebView webView) {
        // Each argument goes to the field of the same name. The two Toolbars, two ImageViews and
        // two TextViews are told apart only by their position.
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.toolbarBottom = toolbarBottom;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.webView = webView;
    }

}
