/*
 * binarySearch returns an index in a sorted int range, or -(insertion point) - 1 when the value is
 * absent. segmentIndex uses it to find which segment of a SegmentedByteString holds byte pos, by
 * searching pos + 1 in the first segment-count entries of its directory.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import okio.SegmentedByteString;

public final class SegmentLookup {
    public static final int binarySearch(int[] array, int value, int fromIndex, int toIndex) {
        Intrinsics.checkNotNull(array, "$this$binarySearch");
        int high = toIndex - 1;
        while (fromIndex <= high) {
            // The unsigned shift halves the sum correctly even when fromIndex + high overflows
            // int.
            int mid = (fromIndex + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                fromIndex = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -fromIndex - 1;
    }

    public static final int segmentIndex(SegmentedByteString byteString, int pos) {
        Intrinsics.checkNotNull(byteString, "$this$segment");
        int binarySearch = binarySearch(byteString.getDirectory$okio(), pos + 1, 0, byteString.getSegments$okio().length);
        // Found means pos + 1 equals an entry. Not found gives the insertion point. For example,
        // with entries [3, 7], pos 2 finds 3 at index 0, and pos 3 searches 4, gets -2, and yields
        // segment 1.
        return binarySearch < 0 ? ~binarySearch : binarySearch;
    }
}
