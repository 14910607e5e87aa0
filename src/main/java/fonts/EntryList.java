package fonts;

/** A list of entries that EntryComparator orders. */
public interface EntryList {
    /** One entry of the list. */
    interface Entry {
    }
}
