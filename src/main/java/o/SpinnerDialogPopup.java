package o;

/** A spinner's dialog popup: it selects an item by position. */
public abstract class SpinnerDialogPopup {
    public abstract void select(int position);

    /** What shows a spinner dialog popup. */
    public interface Host {
    }
}
