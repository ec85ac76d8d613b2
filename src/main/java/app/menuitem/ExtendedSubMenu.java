package app.menuitem;

import android.view.SubMenu;

/**
 * A submenu of the app's own menus; MenuWrapper presents it as a plain SubMenu.
 */
public interface ExtendedSubMenu extends SubMenu {
}
