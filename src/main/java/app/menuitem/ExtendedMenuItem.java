package app.menuitem;

import android.view.MenuItem;

/**
 * A menu item of the app's own menus; MenuWrapper presents it as a plain MenuItem.
 */
public interface ExtendedMenuItem extends MenuItem {
}
