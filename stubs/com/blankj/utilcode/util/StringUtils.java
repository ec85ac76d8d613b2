// Stand-in for blankj AndroidUtilCode's StringUtils (AAR not served here): isSpace.
package com.blankj.utilcode.util;

public final class StringUtils {

    /** True for null, empty or whitespace-only text. */
    public static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }
}
