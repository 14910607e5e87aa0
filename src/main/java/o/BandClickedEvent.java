/*
 * Holds one band-click analytics event and turns it into a string-keyed map through toMap, tagged
 * with the fixed event name H2HBandClicked. The channel URL and the other user's id are required,
 * and both scores are optional. equals, hashCode and toString all work over the same four fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BandClickedEvent implements MapConvertible {
    private final ChannelUrl channelUrl;
    private final BandClickedOtherUserId otherUserId;
    private final OtherUserScore otherUserScore;
    private final Wrap userScore;

    /**
     * Throws at once if either of the first two arguments is null, while either score may be null.
     */
    public BandClickedEvent(ChannelUrl channelUrl, BandClickedOtherUserId otherUserId, OtherUserScore otherUserScore, Wrap userScore) {
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(otherUserId, "_otherUserId");
        this.channelUrl = channelUrl;
        this.otherUserId = otherUserId;
        this.otherUserScore = otherUserScore;
        this.userScore = userScore;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "H2HBandClicked");
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("otherUserId", this.otherUserId.getId());
        OtherUserScore otherUserScore = this.otherUserScore;
        // A null score leaves its key out instead of storing null, so the map carries only scores
        // that are present; userScore below works the same way.
        if (otherUserScore != null) {
            map.put("otherUserScore", otherUserScore.getScore());
        }
        Wrap userScore = this.userScore;
        if (userScore != null) {
            map.put("userScore", userScore.getScore());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BandClickedEvent)) {
            return false;
        }
        BandClickedEvent other = (BandClickedEvent) obj;
        // Each field is compared null-safely, so two events whose scores are both null are equal
        // when the required fields match.
        if (!Intrinsics.areEqual((Object) this.channelUrl, (Object) other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.otherUserId, (Object) other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.otherUserScore, (Object) other.otherUserScore)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.userScore, (Object) other.userScore)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        int hashCode2 = this.otherUserId.hashCode();
        OtherUserScore otherUserScore = this.otherUserScore;
        int i = 0;
        // Folds the fields in order with multiplier 31, with a null score counting as 0; e.g.
        // field hashes 1 and 2 with both scores null give 33, then 1023, then 31713.
        int hashCode3 = (hashCode * 31) + hashCode2;
        int hashCode4 = (hashCode3 * 31) + (otherUserScore == null ? 0 : otherUserScore.hashCode());
        Wrap userScore = this.userScore;
        return (hashCode4 * 31) + (userScore != null ? userScore.hashCode() : i);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output is labelled with the event name rather than the class name.
        sb.append("H2HBandClicked(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _otherUserId=");
        sb.append(this.otherUserId);
        sb.append(", _otherUserScore=");
        sb.append(this.otherUserScore);
        sb.append(", _userScore=");
        sb.append(this.userScore);
        sb.append(')');
        return sb.toString();
    }
}
