// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreView under its obfuscated name (the library
// is an AAR not served here): the list's load-more footer. a is the status (1 default, 2 loading,
// 3 failed, 4 no more data); b hides the footer once there is no more data.
package a4;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class a_2 {
    public int a = 1;
    public boolean b;

    public View create(ViewGroup parent) {
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        return footer;
    }

    public void convert(View footer) {
        String text;
        switch (a) {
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
        footer.setVisibility(a == 4 && b ? View.GONE : View.VISIBLE);
    }
}
