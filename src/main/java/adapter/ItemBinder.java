package adapter;

/**
 * Marks an object that hands a screen the items it lists.
 */
public interface ItemBinder {
}
