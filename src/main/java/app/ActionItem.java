package app;

/** An entry of an action menu whose click goes to its action (app.ActionMenuItemBinding's click), written from it. */
public interface ActionItem {
    ActionItemClickListener getAction();
}
