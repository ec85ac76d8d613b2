/*
 * Turns ExtendedMenuItem and ExtendedSubMenu instances into platform MenuItem and SubMenu wrappers
 * built with the shared context. Each wrapper is cached, so a given extended instance always maps
 * to the same wrapper object. Anything else, null included, is returned unchanged. Both caches
 * start null and are created on the first call that needs them.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import app.collection.CompactMap;
import app.menuitem.ExtendedMenuItem;
import app.menuitem.ExtendedSubMenu;

public abstract class MenuWrapper {
    public CompactMap<ExtendedMenuItem, MenuItem> menuItemCache;
    public CompactMap<ExtendedSubMenu, SubMenu> subMenuCache;

    public final Context context;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof ExtendedMenuItem) {
            ExtendedMenuItem supportItem = (ExtendedMenuItem) item;
            if (menuItemCache == null) {
                menuItemCache = new CompactMap<>();
            }
            // A miss returns null, so a new wrapper is built and stored under this item, and later
            // calls with the same item reuse it.
            MenuItem menuItem = menuItemCache.getOrDefault(item, null);
            if (menuItem == null) {
                menuItem = new MenuItemWrapper(context, supportItem);
                menuItemCache.put(supportItem, menuItem);
            }
            item = menuItem;
        }
        return item;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof ExtendedSubMenu) {
            ExtendedSubMenu supportSubMenu = (ExtendedSubMenu) subMenu;
            if (subMenuCache == null) {
                subMenuCache = new CompactMap<>();
            }
            SubMenu wrappedSubMenu = subMenuCache.get(supportSubMenu);
            if (wrappedSubMenu == null) {
                wrappedSubMenu = new SubMenuWrapper(context, supportSubMenu);
                subMenuCache.put(supportSubMenu, wrappedSubMenu);
            }
            subMenu = wrappedSubMenu;
        }
        return subMenu;
    }
}
