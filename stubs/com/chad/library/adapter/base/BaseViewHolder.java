// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (the library is an AAR not served
// here): a RecyclerView holder with view lookups by id.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
