/*
 * Adapts an ExtendedMenuItem to android.view.MenuItem by forwarding each method one to one; the
 * wrapper keeps no state beyond the item. Setters return the wrapper instead of the item's own
 * result, so a chain such as setTitle(...).setIcon(...) keeps going through MenuItem. getSubMenu
 * passes the item's submenu through wrapSubMenu from MenuWrapper, so callers see the plain SubMenu
 * type.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import app.menuitem.ExtendedMenuItem;

/**
 * Presents an ExtendedMenuItem as a plain MenuItem: every call goes to the wrapped item, setters
 * return this wrapper and the submenu comes back wrapped.
 */
public class MenuItemWrapper extends MenuWrapper implements MenuItem {
    /**
     * The item every call reaches. The field is final, so a wrapper stays bound to one item for
     * its whole life.
     */
    public final ExtendedMenuItem item;

    public MenuItemWrapper(Context context, ExtendedMenuItem item) {
        // The context is handed to MenuWrapper; nothing in this class reads it directly.
        super(context);
        this.item = item;
    }

    @Override
    public int getItemId() {
        // Id, group and order come straight from the item, so two wrappers around the same item
        // report the same values.
        return item.getItemId();
    }

    @Override
    public int getGroupId() {
        return item.getGroupId();
    }

    @Override
    public int getOrder() {
        return item.getOrder();
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        // Returning this instead of what item.setTitle returns keeps chaining on the wrapper;
        // every setter below that returns MenuItem follows the same pattern.
        item.setTitle(title);
        return this;
    }

    @Override
    public MenuItem setTitle(int resId) {
        // The int overload goes to the item's own int overload, so the resource id is resolved
        // there.
        item.setTitle(resId);
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return item.getTitle();
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        // The condensed title is stored on the item independently of the full title.
        item.setTitleCondensed(title);
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return item.getTitleCondensed();
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        // Drawable and resource-id icons each go to the matching overload on the item.
        item.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem setIcon(int resId) {
        item.setIcon(resId);
        return this;
    }

    @Override
    public Drawable getIcon() {
        return item.getIcon();
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        item.setIntent(intent);
        return this;
    }

    @Override
    public Intent getIntent() {
        return item.getIntent();
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        // Sets both shortcut characters in one call; the two single setters below change just one
        // of them.
        item.setShortcut(numericChar, alphaChar);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char shortcut) {
        item.setNumericShortcut(shortcut);
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return item.getNumericShortcut();
    }

    @Override
    public MenuItem setAlphabeticShortcut(char shortcut) {
        item.setAlphabeticShortcut(shortcut);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return item.getAlphabeticShortcut();
    }

    @Override
    public MenuItem setCheckable(boolean value) {
        // The checkable flag is forwarded alone; setChecked below does not consult it here.
        item.setCheckable(value);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return item.isCheckable();
    }

    @Override
    public MenuItem setChecked(boolean value) {
        // The checked state is passed on even when isCheckable is false; whether it takes effect
        // is up to the item.
        item.setChecked(value);
        return this;
    }

    @Override
    public boolean isChecked() {
        return item.isChecked();
    }

    @Override
    public MenuItem setVisible(boolean value) {
        // Visibility and enabled state live on the item, so every wrapper around it sees the same
        // values.
        item.setVisible(value);
        return this;
    }

    @Override
    public boolean isVisible() {
        return item.isVisible();
    }

    @Override
    public MenuItem setEnabled(boolean value) {
        item.setEnabled(value);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return item.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return item.hasSubMenu();
    }

    @Override
    public SubMenu getSubMenu() {
        // The raw ExtendedSubMenu is wrapped so callers receive a SubMenu instead of the extended
        // type.
        return wrapSubMenu(item.getSubMenu());
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        // The listener is stored on the item, not the wrapper; this method only returns the
        // wrapper for chaining.
        item.setOnMenuItemClickListener(listener);
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return item.getMenuInfo();
    }

    @Override
    public void setShowAsAction(int actionEnum) {
        // The interface declares this method void, so unlike setShowAsActionFlags it returns
        // nothing.
        item.setShowAsAction(actionEnum);
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        // Takes the same flags as setShowAsAction but returns the wrapper for chaining.
        item.setShowAsActionFlags(actionEnum);
        return this;
    }

    @Override
    public MenuItem setActionView(View view) {
        // The action view may be given as a View or, below, as a layout resource; both go to the
        // item.
        item.setActionView(view);
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        item.setActionView(resId);
        return this;
    }

    @Override
    public View getActionView() {
        return item.getActionView();
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        // The provider is stored on the item, and getActionProvider reads it back from there.
        item.setActionProvider(actionProvider);
        return this;
    }

    @Override
    public ActionProvider getActionProvider() {
        return item.getActionProvider();
    }

    @Override
    public boolean expandActionView() {
        // Expand and collapse return the item's own booleans unchanged.
        return item.expandActionView();
    }

    @Override
    public boolean collapseActionView() {
        return item.collapseActionView();
    }

    @Override
    public boolean isActionViewExpanded() {
        return item.isActionViewExpanded();
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        // The expand listener is registered on the item; the wrapper is returned for chaining.
        item.setOnActionExpandListener(listener);
        return this;
    }
}
