/*
 * Groups three tables of int values as public static constants, each listed in ascending order.
 */
package app.res;

public final class ResourceIds {

    /**
     * The final modifier fixes only the array reference; any caller can still overwrite an
     * element, and every reader then sees the change.
     */
    public static final int[] themeAttrs = new int[] {
            2130969621,
            2130969622,
            2130969623,
            2130969624,
            2130969625,
            2130969626,
            2130969627,
            2130969628,
            2130969629,
            2130969635,
            2130969636,
            2130969637,
            2130969639,
            2130969640,
            2130969641,
            2130969642,
            2130969643,
            2130969644,
            2130969645,
            2130969648,
            2130969652,
            2130969658
    };

    public static final int[] colorAttrs = new int[] {
            2130969630,
            2130969631,
            2130969651,
            2130969659
    };

    public static final int[] shapeAttrs = new int[] {
            2130969634,
            2130969650,
            2130969653,
            2130969657
    };
}
