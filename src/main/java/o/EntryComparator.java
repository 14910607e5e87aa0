package o;

/** Compares list entries (o.DiffCallback). */
public interface EntryComparator {
}
