/*
 * Value object for one recommended-profile feed: the profile list, an index list, a total count
 * and an optional callback, with the two lists checked non-null. equals and hashCode cover all
 * four fields, and toString prints them all. indexList has no getter but still takes part in
 * equality, hashing and printing. The second constructor applies a default-argument mask before
 * delegating.
 */
package common;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RecommendedProfileFeedData {
    private final ArrayList<RecommendedProfile> recommendedProfileList;
    private final List<Integer> indexList;
    private ProfileFeedCallback callback;
    private final int totalCount;

    public RecommendedProfileFeedData(ArrayList<RecommendedProfile> arrayList, List<Integer> list, int i, ProfileFeedCallback feedCallback) {
        Intrinsics.checkNotNullParameter(arrayList, "recommendedProfileList");
        Intrinsics.checkNotNullParameter(list, "indexList");
        this.recommendedProfileList = arrayList;
        this.indexList = list;
        this.totalCount = i;
        this.callback = feedCallback;
    }

    // The last argument is a default-argument mask; bit 8 leaves the callback null.
    public RecommendedProfileFeedData(ArrayList arrayList, List list, int i, ProfileFeedCallback feedCallback, int i2) {
        // A mask of 8 gives a null callback even when one is passed, while a mask of 0 keeps the
        // callback that was passed.
        this(arrayList, list, i, (i2 & 8) != 0 ? null : feedCallback);
    }

    public final ArrayList<RecommendedProfile> getRecommendedProfileList() {
        return this.recommendedProfileList;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final ProfileFeedCallback getCallback() {
        return this.callback;
    }

    /**
     * Lists are compared by their own equals, so two instances holding equal but distinct lists
     * are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendedProfileFeedData)) {
            return false;
        }
        RecommendedProfileFeedData recommendedProfileFeedData = (RecommendedProfileFeedData) obj;
        if (!Intrinsics.areEqual(this.recommendedProfileList, recommendedProfileFeedData.recommendedProfileList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.indexList, recommendedProfileFeedData.indexList)) {
            return false;
        }
        if (this.totalCount != recommendedProfileFeedData.totalCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callback, recommendedProfileFeedData.callback)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the fields in order with a factor of 31; the callback is the only nullable
        // field and adds 0 when absent. For empty lists (hash 1 each), a count of 2 and no
        // callback: ((1*31 + 1)*31 + 2)*31 + 0 = 30814.
        int i = ((((this.recommendedProfileList.hashCode() * 31) + this.indexList.hashCode()) * 31) + this.totalCount) * 31;
        ProfileFeedCallback feedCallback = this.callback;
        return i + (feedCallback == null ? 0 : feedCallback.hashCode());
    }

    /**
     * Reads each field once and prints them in declaration order, calling each list's toString.
     */
    public final String toString() {
        ArrayList<RecommendedProfile> arrayList = this.recommendedProfileList;
        List<Integer> list = this.indexList;
        int i = this.totalCount;
        ProfileFeedCallback feedCallback = this.callback;
        StringBuilder sb = new StringBuilder("RecommendedProfileFeedData(recommendedProfileList=");
        sb.append(arrayList);
        sb.append(", indexList=");
        sb.append(list);
        sb.append(", totalCount=");
        sb.append(i);
        sb.append(", callback=");
        sb.append(feedCallback);
        sb.append(")");
        return sb.toString();
    }
}
