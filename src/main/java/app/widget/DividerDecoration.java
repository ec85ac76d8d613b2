/*
 * Fixes the shared divider decoration to vertical lists, passing the arguments 1 and opaque
 * 0xFFE5E5E5 straight to the parent constructor.
 */
package app.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.decoration.DividerItemDecoration;

/**
 * @Description 列表分割线：每行下方1像素灰线
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context) {
        super(context, LinearLayoutManager.VERTICAL, 1, 0xFFE5E5E5);
    }
}
