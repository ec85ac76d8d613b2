/*
 * Base class for list adapters that inflate one layout per row. A subclass supplies the layout id
 * and fills a row in bind. This class owns the data list, creates the holders and sends row taps
 * to a single OnItemClickListener. clearData and addData change data and then redraw the whole
 * list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有列表数据，条目点击交给 OnItemClickListener
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    public final Context context;
    public final List<T> data = new ArrayList<>();
    /**
     * Read at click time, not at bind time, so a listener set or replaced later also works for
     * rows already on screen.
     */
    public OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * 条目布局
     */
    public abstract int getLayoutId();

    /**
     * 绑定条目数据
     */
    public abstract void bind(ViewHolder holder, T item);

    public int getDataSize() {
        return data.size();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against it. attachToRoot is
        // false because RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bind(holder, data.get(position));
        // Every bind sets a fresh listener, replacing whatever the recycled view carried.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, because the bound position can
                    // shift after inserts or removals. It can be NO_POSITION (-1) while the row is
                    // being removed.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The generic return type lets a caller assign the result to a view type without a cast. A
         * wrong type fails with ClassCastException at that assignment.
         */
        public <V extends View> V getView(int id) {
            return itemView.findViewById(id);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
