package o;

/** An entry of a list that o.DiffCallback compares. */
public interface ListEntry {
}
