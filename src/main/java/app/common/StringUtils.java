package app.common;

public class StringUtils {

    /**
     * Joins two strings; a null part reads as "null".
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}
