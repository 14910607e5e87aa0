/*
 * Holds an attachment, a menu state and an index behind plain getters and setters with no checks.
 * They start as null, null and -1, and the fields are protected so subclasses can reach them
 * directly.
 */
package o;

public class AttachState implements StateHolder {
    protected Attachment attach = null;
    protected MenuState menus = null;
    protected int index = -1;

    public MenuState getMenus() {
        return this.menus;
    }

    public void setMenus(MenuState menus) {
        this.menus = menus;
    }

    public void setAttach(Attachment attach) {
        this.attach = attach;
    }

    public int getIndex() {
        return this.index;
    }

    public Attachment getAttach() {
        return this.attach;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
