/*
 * A generic RecyclerView adapter whose rows are bare TextViews. The function given to the
 * constructor turns each item into its row's text when the row is bound. clear and addAll change
 * items and then call notifyDataSetChanged, so the whole list redraws.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A list of one-line rows, each item's text given by the page; size, clear and addAll change the
 * items and redraw the list.
 */
public class TextListAdapter<T> extends RecyclerView.Adapter<TextListAdapter.RowHolder> {

    /**
     * The list is public, so a change made to it directly skips the redraw that clear and addAll
     * trigger.
     */
    public final List<T> items = new ArrayList<>();
    /**
     * Applied on every bind to the item at that position; its result becomes the row's entire
     * text.
     */
    private final Function<T, CharSequence> text;

    public TextListAdapter(Function<T, CharSequence> text) {
        this.text = text;
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ((TextView) holder.itemView).setText(text.apply(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(TextView itemView) {
            super(itemView);
        }
    }
}
