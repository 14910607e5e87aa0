/*
 * Remembers which media ids have been seen for each response id so callers can drop duplicates:
 * addMediaId returns true the first time a pair is added and false when it repeats, and clear
 * forgets every pair.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class MediaIdTracker {
    /**
     * Media ids already seen, grouped by response id, to detect duplicates.
     */
    private final HashMap<String, HashSet<String>> mediaIdsByResponseId;

    public MediaIdTracker() {
        this.mediaIdsByResponseId = new HashMap();
    }

    public final boolean addMediaId(String mediaId, String responseId) {
        Intrinsics.checkNotNullParameter(mediaId, "mediaId");
        Intrinsics.checkNotNullParameter(responseId, "responseId");
        // Example: add(m1, r1) returns true, a second add(m1, r1) returns false, and add(m1, r2)
        // returns true, since a separate set is kept per response.
        HashSet hashSet = (HashSet) this.mediaIdsByResponseId.get(responseId);
        if (hashSet != null) {
            if (!hashSet.contains(mediaId)) {
                hashSet.add(mediaId);
                return true;
            }
            return false;
        }
        ((Map) this.mediaIdsByResponseId).put(responseId, HashSets.hashSetOf(new String[]{mediaId}));
        return true;
    }

    public final void clear() {
        this.mediaIdsByResponseId.clear();
    }
}
