package o;

/**
 * Mutable holder for the patched document root, so replacing the root itself can swap it.
 */
public class ControlType {
    public DataNode item;

    public ControlType(DataNode item) {
        this.item = item;
    }

    public DataNode getItem() {
        return this.item;
    }

    public void setItem(DataNode item) {
        this.item = item;
    }
}
