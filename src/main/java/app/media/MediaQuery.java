/*
 * Holds the filter settings for a MediaStore files query: media type, a GIF-only flag, duration
 * bounds and the activity. Static members supply the external files URI, the column projection,
 * the image and video type arguments, a one-value selection argument builder and a duration clause
 * that merges the query's bounds with the caller's. findOrCreateCategory groups file paths into
 * per-folder categories by adding to the list it is given.
 */
package app.media;

import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import app.recycling.model.ItemCategory;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class MediaQuery {

  public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
  public static final String[] PROJECTION = {
      MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
      MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Images.ImageColumns.WIDTH,
      MediaStore.Images.ImageColumns.HEIGHT, MediaStore.Audio.Media.DURATION,
  };
  public static final String[] MEDIA_TYPES =
      { String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
          String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) };

  public static String[] toSelectionArgs(int mediaType) {
    return new String[] { String.valueOf(mediaType), };
  }

  public boolean gifOnly;
  public int mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
  public long maxDuration = 0;
  public long minDuration = 0;
  public FragmentActivity fragment;

  public MediaQuery(FragmentActivity fragment, int mediaType, boolean gifOnly, long maxDuration,
      long minDuration) {
    this.fragment = fragment;
    this.mediaType = mediaType;
    this.gifOnly = gifOnly;
    this.maxDuration = maxDuration;
    this.minDuration = minDuration;
  }

  public interface QueryCallback {

  }

  /**
   * A max of zero on either side means no limit, so the smaller nonzero max wins; the larger min
   * wins. With a query max of 60000, a max argument of 30000 and mins of 0 and 1000, the result is
   * "1000 <= duration and duration <= 30000". When both mins are zero the lower bound becomes
   * strict, "0 < duration", and with both maxes zero the upper bound is Long.MAX_VALUE.
   */
  public static String durationClause(MediaQuery query, long maxDuration, long minDuration) {
    long max = Long.MAX_VALUE;
    if (query.maxDuration != 0) {
      max = query.maxDuration;
    }

    if (maxDuration != 0) {
      max = Math.min(max, maxDuration);
    }

    long min = Math.max(minDuration, query.minDuration);

    return String.format(Locale.CHINA, "%d <%s duration and duration <= %d", min, min == 0
        ? ""
        : "=", max);
  }

  /**
   * Categories match on the parent folder's name alone, so same-named folders at different
   * locations share one category. A new category takes the folder's full path as subtitle and this
   * file's path as icon, and it is appended to the caller's list, which changes that list.
   */
  public static ItemCategory findOrCreateCategory(MediaQuery query, String absolutePath,
      List<ItemCategory> categories) {
    File file = new File(absolutePath);
    File f = file.getParentFile();
    //得到目录名
    for (ItemCategory category : categories) {
      if (category.title.equals(f.getName())) {
        return category;
      }
    }

    ItemCategory category = new ItemCategory();
    category.title = f.getName();
    category.subtitle = f.getAbsolutePath();
    category.icon = absolutePath;
    categories.add(category);
    return category;
  }
}
