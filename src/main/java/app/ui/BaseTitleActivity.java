/*
 * Base for title-bar activities: onCreate locks the screen to portrait and sets the status bar
 * color, onAttachedToWindow shows the back icon wired to finish() and fills the title from
 * getTitleText(), and onDestroy hands the activity to RequestManager.cancelAll.
 */
package app.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.http.RequestManager;

import com.valmeto.classify.R;

/**
 * @Description 标题栏
 *
 */

public abstract class BaseTitleActivity extends AppCompatActivity {

    /**
     * 获取标题栏文字
     */
    public abstract String getTitleText();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // This runs after the subclass has set its content view; that layout must contain iv_back
        // and tv_title, or these lookups return null.
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancelAll(this);
    }

}
