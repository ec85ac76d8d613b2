package listener;

/**
 * Marks an object that holds a screen for a later action; it declares no method.
 */
public interface ActionListener {
}
