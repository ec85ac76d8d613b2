package number.format;

/**
 * Turns a float into the text shown for it.
 */
public abstract class FloatFormatter {

    public abstract String format(float value);
}
