/*
 * Joins two strings; a null argument on either side turns into the text "null".
 */
package app.common;

public class StringUtils {

    public static String concat(String a, String b) {
        return String.valueOf(a) + b;
    }
}
