// Stand-in for blankj AndroidUtilCode's StringUtils under its obfuscated name n_2 (AAR not served
// here): f is isSpace.
package com.blankj.utilcode.util;

public final class n_2 {

    /** True for null, empty or whitespace-only text. */
    public static boolean f(String s) {
        if (s == null) return true;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }
}
