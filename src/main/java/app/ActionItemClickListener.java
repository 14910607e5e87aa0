package app;

/** Hears a click on an action menu entry (app.ActionMenuItemBinding's click), written from it. */
public interface ActionItemClickListener {
    void onPopupItemClick(ActionItem item);
}
