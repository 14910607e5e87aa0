package app;

/** An action menu item as app.ActionMenuItemBinding shows it, written from it: icon, title, whether its text row shows, action. */
public class ActionMenuItemModel implements ActionItem {
    private final int icon;
    private final String title;
    private final Boolean flag;
    private final ActionItemClickListener action;

    public ActionMenuItemModel(int icon, String title, Boolean flag, ActionItemClickListener action) {
        this.icon = icon;
        this.title = title;
        this.flag = flag;
        this.action = action;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getFlag() {
        return flag;
    }

    @Override
    public ActionItemClickListener getAction() {
        return action;
    }
}
