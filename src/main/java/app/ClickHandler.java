/*
 * Click listener that passes the host and entry fixed at construction to
 * EntryListHost.onEntryClicked and does not use the clicked view.
 */
package app;

import android.view.View;

import model.ListEntry;

public final class ClickHandler implements View.OnClickListener {
    public ClickHandler(EntryListHost value, ListEntry target) {
        owner = value;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        EntryListHost.onEntryClicked(owner, target);
    }

    public final EntryListHost owner;
    public final ListEntry target;
}
