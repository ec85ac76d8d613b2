package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Splits spacing between neighbours so every gap between columns is exactly spacing.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

  public int spanCount;

  public int spacing;

  public boolean includeEdge;

  public ItemSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.includeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                             RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view); // item position
    int column = position % spanCount; // item column
    if (includeEdge) {
      // E.g. spanCount 3, spacing 30: left/right are 30/10, 20/20, 10/30, so inner gaps and outer
      // edges are all 30.
      outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
      outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

      // Only the first row gets a top offset.
      if (position < spanCount) { // top edge
        outRect.top = spacing;
      }
      outRect.bottom = spacing; // item bottom
    } else {
      // Same example: 0/20, 10/10, 20/0, so there is no outer edge.
      outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
      outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
      // Rows after the first get the gap above them, so the top and bottom edges stay bare too.
      if (position >= spanCount) {
        outRect.top = spacing; // item top
      }
    }
  }
}
