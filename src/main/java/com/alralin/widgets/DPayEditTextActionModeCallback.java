/*
 * An action mode callback that refuses every action mode, which stops the card field from showing
 * a selection or clipboard menu.
 */
package com.alralin.widgets;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class DPayEditTextActionModeCallback implements ActionMode.Callback {
    /**
     * Package-private, so only classes in this package can create it.
     */
    DPayEditTextActionModeCallback() {}

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false cancels the action mode before any menu is shown.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }
}
