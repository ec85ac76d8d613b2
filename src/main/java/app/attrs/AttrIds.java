/*
 * Holds one public array of attribute resource ids, kept in ascending numeric order; the class
 * declares no other members.
 */
package app.attrs;

public final class AttrIds {
    // Attribute resource ids.
    public static final int[] ATTRS = {2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627,
            2130969628, 2130969629, 2130969635, 2130969636, 2130969637, 2130969639, 2130969640, 2130969641, 2130969642,
            2130969643, 2130969644, 2130969645, 2130969648, 2130969652, 2130969658};
}
