// Stand-in for blankj AndroidUtilCode's ImageUtils (AAR not served here): isEmptyBitmap.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;

public final class ImageUtils {

    public static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }
}
