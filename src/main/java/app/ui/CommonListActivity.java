/*
 * Base activity for list screens. onCreate sets the shared list layout, looks up the title-bar
 * views, makes this activity their click listener and adds the subclass's fragment to the
 * container. Once the window is attached, isBackVisible() shows or hides the back icon and
 * getTitleText() supplies the title. Only the back icon has a click action here.
 */
package app.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.http.RequestManager;

import com.valmeto.classify.R;

/**
 * @Description 公共列表样式Activity
 */
public abstract class CommonListActivity extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * 加载Fragment，在子类中实现
     */
    public abstract Fragment createFragment();

    /**
     * 标题栏里“返回Activity”按钮
     */
    public ImageView backButton;
    /**
     * 标题栏里“右上角文字”
     */
    public TextView rightTextView;
    /**
     * 标题栏里“右上角图标”
     */
    public ImageView rightIconView;

    public abstract boolean isBackVisible();

    public abstract String getTitleText();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // backButton is assigned in onCreate, which Android runs before the window is attached.
        backButton.setVisibility(isBackVisible()?View.VISIBLE:View.GONE);

        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_common_list);

        backButton = (ImageView) findViewById(R.id.iv_back);
        rightTextView = (TextView) findViewById(R.id.tv_right);
        rightIconView = (ImageView) findViewById(R.id.iv_right); 

        backButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightIconView.setOnClickListener(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = new FragmentTransaction(fragmentManager);
        ft.doAddOp(R.id.container, createFragment(), null, 1);
        ft.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancelAll(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks on tv_right and iv_right fall to the default branch and do nothing unless a
        // subclass overrides onClick.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
