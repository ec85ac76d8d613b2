/*
 * Finishes the list fragment's host activity from the empty view's back button; requireActivity
 * throws if the fragment has been detached.
 */
package app.ui;

import android.view.View;

/**
 * @Description 空页面“返回按钮”点击事件
 */

public class EmptyBackClickListener implements View.OnClickListener {

    public final CommonListFragment owner;

    public EmptyBackClickListener(CommonListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.requireActivity().finish();
    }
}
