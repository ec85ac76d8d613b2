/*
 * Pairs the garbage analysis activity with a list as an ItemBinder; it only keeps both references
 * and declares no methods of its own.
 */
package app.camera.flow;

import com.valmeto.classify.camera.GarbageAnalysisActivity;

import java.util.List;

import adapter.ItemBinder;

public class ListBinder implements ItemBinder {
    public final GarbageAnalysisActivity activity;
    public final List items;

    public ListBinder(GarbageAnalysisActivity garbageAnalysisActivity, List list) {
        this.activity = garbageAnalysisActivity;
        this.items = list;
    }
}
