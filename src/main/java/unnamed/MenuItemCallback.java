package unnamed;

import android.view.MenuItem;

/** Called with a menu item the user picked; returns whether the item was handled. */
public abstract class MenuItemCallback {
    public abstract boolean b(MenuItem menuItem);
}
