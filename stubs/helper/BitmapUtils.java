// Stand-in for blankj AndroidUtilCode's ImageUtils, renamed helper.BitmapUtils (AAR not served here).
package helper;

import android.graphics.Bitmap;

public final class BitmapUtils {

    public static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }
}
