package app.decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Lays out real RecyclerViews 100 wide and 300 tall, holding blank items 10 pixels tall. It checks
 * the offsets and drawing of DividerItemDecoration and ItemSpacingDecoration against worked pixel
 * values. Drawing is captured by a Canvas subclass that records only red rectangles.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * One measure and layout with EXACTLY specs creates and places the children without attaching
     * to a window. A LinearLayoutManager puts every item on its own row, even for the spacing
     * test.
     */
    private RecyclerView list(int items, RecyclerView.ItemDecoration decoration) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(decoration);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(v) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 100, 300);
        return rv;
    }

    @Test
    public void dividerReservesAndFillsAStripBelowEachItem() {
        RecyclerView rv = list(3, new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, 4, Color.RED));
        assertEquals(3, rv.getChildCount());
        // Item 0 spans 0 to 10, and the divider adds 4 below it, so item 1 starts at 14.
        assertEquals(14, rv.getChildAt(1).getTop());
        List<Rect> rects = new ArrayList<>();
        rv.draw(new Canvas() {
            @Override
            public void drawRect(float l, float t, float r, float b, Paint paint) {
                if (paint.getColor() == Color.RED) {
                    rects.add(new Rect((int) l, (int) t, (int) r, (int) b));
                }
            }
        });
        // Each strip lies right under its item: 10 to 14, then item 1 at 14 to 24 gives 24 to 28,
        // and item 2 at 28 to 38 gives 38 to 42. The last item gets a strip too.
        assertEquals(List.of(new Rect(0, 10, 100, 14), new Rect(0, 24, 100, 28), new Rect(0, 38, 100, 42)), rects);

        // A horizontal list keeps the strip's room to the right of each item.
        Rect offsets = new Rect();
        new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, 4, Color.RED).getItemOffsets(offsets, rv.getChildAt(0), rv, null);
        assertEquals(new Rect(0, 0, 4, 0), offsets);
    }

    @Test
    public void dividerRejectsAnUnknownOrientation() {
        // LinearLayoutManager's HORIZONTAL is 0 and VERTICAL is 1, so 2 is neither.
        assertThrows(IllegalArgumentException.class, () -> new DividerItemDecoration(context, 2, 4, Color.RED));
    }

    @Test
    public void spacingSplitsGapsByColumnWithOrWithoutEdges() {
        ItemSpacingDecoration edge = new ItemSpacingDecoration(3, 30, true);
        RecyclerView rv = list(4, edge);
        // With 3 columns and spacing 30 the step is 30/3 = 10, and column = position mod 3. Left
        // is 30 - column*10, right is (column+1)*10, and bottom is 30. Top is 30 only in the first
        // row, so position 3 gets top 0.
        int[][] expected = {{30, 30, 10, 30}, {20, 30, 20, 30}, {10, 30, 30, 30}, {30, 0, 10, 30}};
        for (int i = 0; i < 4; i++) {
            Rect r = new Rect();
            edge.getItemOffsets(r, rv.getChildAt(i), rv, null);
            assertEquals(new Rect(expected[i][0], expected[i][1], expected[i][2], expected[i][3]), r);
        }
        // The offsets are laid out: the first row's top spacing pushes the first item down.
        assertEquals(new Rect(30, 30, 90, 40), new Rect(rv.getChildAt(0).getLeft(), rv.getChildAt(0).getTop(),
                rv.getChildAt(0).getRight(), rv.getChildAt(0).getBottom()));
        Rect r = new Rect();
        new ItemSpacingDecoration(3, 30, false).getItemOffsets(r, rv.getChildAt(1), rv, null);
        // Without edges, column 1 gets left 1*10 = 10 and right 30 - 2*10 = 10. The first row gets
        // no top and no bottom.
        assertEquals(new Rect(10, 0, 10, 0), r);
    }
}
