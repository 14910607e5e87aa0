/*
 * A Material text input field that, in each constructor, blocks the text-selection toolbar. It
 * installs a selection action-mode callback that refuses to start, and turns off long click and
 * selectable text, so no copy, cut or paste menu appears from selection.
 */
package com.alralin.ui.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class SecureEditText extends TextInputEditText {

    public SecureEditText(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        disableCopyPaste();
    }

    public SecureEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        disableCopyPaste();
    }

    public SecureEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        disableCopyPaste();
    }

    /**
     * Runs after super in all three constructors, so every inflation path gets the same
     * restrictions.
     */
    private final void disableCopyPaste() {
        // Suppress the text selection action mode so no copy/paste menu appears
        setCustomSelectionActionModeCallback((ActionMode.Callback) (new ActionMode.Callback() {
            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
                Intrinsics.checkNotNullParameter(actionMode, "actionMode");
                Intrinsics.checkNotNullParameter(item, "item");
                // Returning false leaves the item unhandled. It would only be reached if a mode
                // had been created.
                return false;
            }

            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                Intrinsics.checkNotNullParameter(actionMode, "actionMode");
                Intrinsics.checkNotNullParameter(menu, "menu");
                // Returning false cancels the action mode, so the selection toolbar is never
                // shown.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                Intrinsics.checkNotNullParameter(actionMode, "actionMode");
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                Intrinsics.checkNotNullParameter(actionMode, "actionMode");
                Intrinsics.checkNotNullParameter(menu, "menu");
                // False reports that the menu was not changed.
                return false;
            }
        }));
        // Long press is the usual gesture that starts selection; disabling it removes that entry
        // point.
        this.setLongClickable(false);
        this.setTextIsSelectable(false);
    }
}
