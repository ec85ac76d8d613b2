/*
 * Checks that MenuWrapper wraps extended menu items and submenus, returns the same wrapper for the
 * same object, and passes plain items through unchanged. menu builds dynamic proxies, so no real
 * menu implementation is needed.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.SubMenu;

import app.menuitem.ExtendedMenuItem;
import app.menuitem.ExtendedSubMenu;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuWrapperTest {
    /** A menu object whose getItemId answers 7 and whose getSubMenu/getItem answer subMenu. */
    private static <T> T menu(Class<T> type, Object subMenu) {
        // Every method besides getItemId and the getters answers null. A proxy method with a
        // primitive return type would therefore fail when that null is unboxed.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("getItemId") ? 7
                        : method.getName().startsWith("get") ? subMenu : null));
    }

    @Test
    public void oneWrapperPerExtendedItemOrSubMenu() {
        MenuWrapper wrapper = new MenuWrapper(RuntimeEnvironment.getApplication()) { };
        ExtendedSubMenu sub = menu(ExtendedSubMenu.class, null);
        ExtendedMenuItem item = menu(ExtendedMenuItem.class, sub);
        MenuItem wrapped = wrapper.wrapMenuItem(item);
        assertTrue(wrapped instanceof MenuItemWrapper);
        // Wrapping the same item again returns the identical wrapper instance, and the wrapper
        // forwards getItemId to the proxy's 7.
        assertSame(wrapped, wrapper.wrapMenuItem(item));
        assertEquals(7, wrapped.getItemId());
        SubMenu wrappedSub = wrapper.wrapSubMenu(sub);
        assertTrue(wrappedSub instanceof SubMenuWrapper);
        assertSame(wrappedSub, wrapper.wrapSubMenu(sub));
        // The wrapped item hands out its submenu wrapped as well.
        assertTrue(wrapped.getSubMenu() instanceof SubMenuWrapper);
        MenuItem plain = menu(MenuItem.class, null);
        // A MenuItem that is not an ExtendedMenuItem comes back as the same object.
        assertSame(plain, wrapper.wrapMenuItem(plain));
    }
}
