/*
 * Finishes the title activity it was built with when the clicked view fires; BaseTitleActivity
 * attaches it to the back icon.
 */
package app.ui;

import android.view.View;

/**
 * @Description 返回按钮点击事件
 */
public class BackClickListener implements View.OnClickListener {

    public final BaseTitleActivity activity;

    public BackClickListener(BaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
