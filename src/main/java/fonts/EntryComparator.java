/*
 * Names an ordering over EntryList entries, adding nothing beyond Comparator.
 */
package fonts;

import java.util.Comparator;

public interface EntryComparator extends Comparator<EntryList.Entry> {
}
