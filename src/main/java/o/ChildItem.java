package o;

/** An item of the list that o.ChildrenListener receives. */
public interface ChildItem {
}
