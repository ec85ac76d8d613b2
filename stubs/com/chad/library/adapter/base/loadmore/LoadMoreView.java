// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreView (the library is an AAR not served
// here): the list's load-more footer. mLoadMoreStatus is 1 default, 2 loading, 3 failed, 4 no more
// data; mLoadMoreEndGone hides the footer once there is no more data.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LoadMoreView {
    public int mLoadMoreStatus = 1;
    public boolean mLoadMoreEndGone;

    public View create(ViewGroup parent) {
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        return footer;
    }

    public void convert(View footer) {
        String text;
        switch (mLoadMoreStatus) {
            case 2:
                text = "正在加载...";
                break;
            case 3:
                text = "加载失败，请点我重试";
                break;
            case 4:
                text = "没有更多数据";
                break;
            default:
                text = "";
        }
        ((TextView) footer).setText(text);
        footer.setVisibility(mLoadMoreStatus == 4 && mLoadMoreEndGone ? View.GONE : View.VISIBLE);
    }
}
