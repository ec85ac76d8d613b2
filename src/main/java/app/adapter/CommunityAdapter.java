/*
 * Lists communities with item_community rows and colours every case-sensitive occurrence of
 * keyword in each name. The keyword is read during bind, so rows already shown change colour only
 * when they are bound again.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.valmeto.classify.R;
import com.valmeto.classify.bean.CommunityBean;

/**
 * 小区列表：名称中标出搜索关键字
 */
public class CommunityAdapter extends BaseRecyclerAdapter<CommunityBean> {

    /**
     * 当前搜索关键字，为空时不标色
     */
    public String keyword;

    public CommunityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_community;
    }

    @Override
    public void bind(ViewHolder holder, CommunityBean item) {
        // A null name becomes "" so the span search and setText have a string to work on.
        String name = item.getCommunityName() == null ? "" : item.getCommunityName();
        SpannableString text = new SpannableString(name);
        if (!TextUtils.isEmpty(keyword)) {
            int color = context.getResources().getColor(R.color.community_keyword, null);
            // Each search starts at the end of the previous match, so matches never overlap. With
            // name "aaa" and keyword "aa", only characters 0 to 2 are coloured.
            for (int i = name.indexOf(keyword); i >= 0; i = name.indexOf(keyword, i + keyword.length())) {
                // Each match gets a new span object, because one span instance marks only one
                // range.
                text.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        ((TextView) holder.getView(R.id.tv_community_name)).setText(text);
        ((TextView) holder.getView(R.id.tv_community_address)).setText(item.getCommunityAddress());
        ((TextView) holder.getView(R.id.tv_people_number)).setText(
                context.getString(R.string.community_people_number, item.getPeopleNumber()));
    }
}
