package app;

import model.ListEntry;

/** What app.ClickHandler forwards a clicked entry to. */
public interface EntryListHost {
    void onEntryClicked(ListEntry entry);

    static void onEntryClicked(EntryListHost host, ListEntry entry) {
        host.onEntryClicked(entry);
    }
}
