// Stand-in for the youth Banner library's BannerAdapter (see Banner): holds the items; the
// subclass makes a holder per page and binds an item to it.
package com.youth.banner.adapter;

import android.view.ViewGroup;

import java.util.List;

public abstract class BannerAdapter<T, VH> {

    public final List<T> datas;

    public BannerAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);
}
