/*
 * A list fragment of recycling records: the presenter supplies the records, and the nested adapter
 * binds each record, a raw Map, into one item_recycling row. bindData builds every label as a
 * Chinese prefix followed by the map value.
 */
package app.recycling;

import android.content.Context;

import com.valmeto.classify.R;
import com.valmeto.lib.base.BaseDataBindingAdapter;

import java.util.Map;

import app.ui.CommonListFragment;

import app.util2.ApiHelper;

import app.mvp.BasePresenter;

public class RecyclingListPage extends CommonListFragment {



    @Override
    public BasePresenter createPresenter() {
        return new RecyclingRecordsPresenter(this);
    }

    @Override
    public BaseDataBindingAdapter createAdapter() {
        return new RecyclingRecordAdapter(getContext());
    }


    public static class RecyclingRecordAdapter extends BaseDataBindingAdapter<Map> {
        public RecyclingRecordAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindData(ViewHolder holder, Map map) {
            // map.get returns null for an absent key, and string concatenation then shows the text
            // "null".
            holder.setText(R.id.tv_no, "编号：" + map.get("deviceRecycleRecordId"));
            holder.setText(R.id.tv_category, "回收品类：" + map.get("recyclables"));
            holder.setText(R.id.tv_weight, "累计重量：" + map.get("weightSum") + "kg");
            // Only settlementType 1 shows the cash label; any other value shows the WeChat balance
            // label.
            boolean cash = ApiHelper.toInt(map.get("settlementType")) == 1;
            holder.setText(R.id.tv_payment, "结算方式：" + (cash ? "现金" : "微信零钱"));
            holder.setText(R.id.tv_time,"回收时间："+map.get("addTime"));

            int state = ApiHelper.toInt(map.get("status"));
            // Statuses 1 to 5 show pending confirmation, completed, voided, pending payment and
            // payment failed; any other value leaves tv_state holding whatever text it already
            // had.
            switch (state){
                case 1:holder.setText(R.id.tv_state,"待确认");
                    break;
                case 2:holder.setText(R.id.tv_state,"已完成");
                    break;
                case 3:holder.setText(R.id.tv_state,"已作废");
                    break;
                case 4:holder.setText(R.id.tv_state,"待支付");
                    break;
                case 5:holder.setText(R.id.tv_state,"付款失败");
                    break;
            }
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_recycling;
        }

        @Override
        public int getBindingVariable(int viewType) {
            return 0;
        }
    }
}
