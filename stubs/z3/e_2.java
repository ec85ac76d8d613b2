// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder under its obfuscated name (the
// library is an AAR not served here): a RecyclerView holder with view lookups by id.
package z3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class e_2 extends RecyclerView.ViewHolder {

    public e_2(View view) {
        super(view);
    }

    public e_2 setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
