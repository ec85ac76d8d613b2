/*
 * Orders ItemCategory objects by descending sortOrder, but only when both have a non-null children
 * list; any other pair compares as equal, and the constructor does not keep its query.
 */
package app.media;

import app.recycling.model.ItemCategory;

import java.util.Comparator;

public class MediaFolderComparator implements Comparator {
  public MediaFolderComparator(MediaQuery query) {
  }

  @Override
  public int compare(Object lhs, Object rhs) {
    ItemCategory left = (ItemCategory) lhs;
    ItemCategory right = (ItemCategory) rhs;

    // Higher sortOrder comes first
    if (!(left.getChildren() == null || right.getChildren() == null)) {
      if (left.sortOrder != right.sortOrder) {
        // Returning 1 when left is lower puts right first: sortOrder 2 against 5 gives 1, so the 5
        // sorts ahead.
        return left.sortOrder < right.sortOrder ? 1 : -1;
      }
    }
    return 0;
  }
}
