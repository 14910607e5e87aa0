/*
 * Analytics event recording a search-tag selection, flattened by toMap into string keys for
 * tracking. Channel URL and search keyword are required and rejected when null. The seven other
 * wrapper values are optional and, when null, leave their key out of the map. A second constructor
 * nulls chosen optional arguments by bitmask. equals, hashCode and toString cover all nine fields,
 * so events built from equal values compare equal and hash alike.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class SearchTagSelectedEvent implements AnalyticsEvent {

    /**
     * Required: never null once constructed, so toMap and hashCode read it without a check.
     */
    private final ChannelUrl channelUrl;

    private final ChannelCustomType channelCustomType;

    private final ChannelMemberCount channelMemberCount;

    private final IsAdminValue isAdmin;

    private final MediaType mediaType;

    private final OtherUserId otherUserId;

    private final SearchKeyword searchKeyword;

    /**
     * Optional, like every wrapper the constructor does not check; null omits its map key.
     */
    private final SearchResultCount resultCount;

    private final SearchType searchType;

    public SearchTagSelectedEvent(final ChannelUrl _channelUrl, final ChannelCustomType _channel_custom_type, final ChannelMemberCount _channel_member_count, final IsAdminValue _isAdmin, final MediaType _media_type, final OtherUserId _other_user_id, final SearchKeyword _search_keyword, final SearchResultCount _search_result_count, final SearchType _search_type) {
        // Both checks throw before any field is set, so no half-built event escapes.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_search_keyword, "_search_keyword");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.mediaType = _media_type;
        this.otherUserId = _other_user_id;
        this.searchKeyword = _search_keyword;
        this.resultCount = _search_result_count;
        this.searchType = _search_type;
    }

    // Each set bit of mask replaces the matching optional argument with null
    public SearchTagSelectedEvent(final ChannelUrl url, final ChannelCustomType customType, final ChannelMemberCount memberCount, final IsAdminValue admin, final MediaType media, final OtherUserId userId, final SearchKeyword keyword, final SearchResultCount resultCount, final SearchType type, int mask) {
        // Bits 0x1 and 0x40 are never tested, so url and keyword always pass through; for example
        // mask 0x14 (0x10 | 0x4) nulls media and memberCount and keeps the rest.
        this(url, (mask & 0x2) != 0 ? null : customType, (mask & 0x4) != 0 ? null : memberCount, (mask & 0x8) != 0 ? null : admin, (mask & 0x10) != 0 ? null : media, (mask & 0x20) != 0 ? null : userId, keyword, (mask & 0x80) != 0 ? null : resultCount, (mask & 0x100) != 0 ? null : type);
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map per call, so a caller changing it leaves the event and later maps untouched.
        final Map<String, Object> map = new HashMap<>();
        // With the two required keys this gives three entries at minimum and ten when every
        // optional field is set.
        map.put("eventName", "SearchTagSelected");
        map.put("channelUrl", this.channelUrl.getValue());
        // Each optional field is read into a local and null-checked; an absent value adds no key
        // rather than a null entry.
        final ChannelCustomType info = this.channelCustomType;
        if (info != null) {
            map.put("channel_custom_type", info.getValue());
        }
        final ChannelMemberCount memberCount = this.channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        final IsAdminValue admin = this.isAdmin;
        if (admin != null) {
            map.put("isAdmin", admin.getValue());
        }
        final MediaType media = this.mediaType;
        if (media != null) {
            map.put("media_type", media.getValue());
        }
        final OtherUserId userId = this.otherUserId;
        if (userId != null) {
            map.put("other_user_id", userId.getValue());
        }
        // The keyword is required, so this key is present in every map.
        map.put("search_keyword", this.searchKeyword.getValue());
        final SearchResultCount count = this.resultCount;
        if (count != null) {
            map.put("search_result_count", count.getValue());
        }
        final SearchType type = this.searchType;
        if (type != null) {
            map.put("search_type", type.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(object instanceof SearchTagSelectedEvent)) {
            return false;
        }
        final SearchTagSelectedEvent searchTagSelectedEvent = (SearchTagSelectedEvent)object;
        // areEqual is null-safe, so two events both lacking an optional field still match on it.
        return Intrinsics.areEqual(this.channelUrl, searchTagSelectedEvent.channelUrl) && Intrinsics.areEqual(this.channelCustomType, searchTagSelectedEvent.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount, searchTagSelectedEvent.channelMemberCount) && Intrinsics.areEqual(this.isAdmin, searchTagSelectedEvent.isAdmin) && Intrinsics.areEqual(this.mediaType, searchTagSelectedEvent.mediaType) && Intrinsics.areEqual(this.otherUserId, searchTagSelectedEvent.otherUserId) && Intrinsics.areEqual(this.searchKeyword, searchTagSelectedEvent.searchKeyword) && Intrinsics.areEqual(this.resultCount, searchTagSelectedEvent.resultCount) && Intrinsics.areEqual(this.searchType, searchTagSelectedEvent.searchType);
    }

    @Override
    public int hashCode() {
        // Required fields are hashed directly; each optional one adds 0 when null.
        final int hashCode = this.channelUrl.hashCode();
        final ChannelCustomType channelCustomType = this.channelCustomType;
        // hashCode2 stays 0 unless searchType is set, and it is folded in last.
        int hashCode2 = 0;
        int hashCode3;
        if (channelCustomType == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = channelCustomType.hashCode();
        }
        final ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode4;
        if (channelMemberCount == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = channelMemberCount.hashCode();
        }
        final IsAdminValue isAdmin = this.isAdmin;
        int hashCode5;
        if (isAdmin == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = isAdmin.hashCode();
        }
        final MediaType mediaType = this.mediaType;
        int hashCode6;
        if (mediaType == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = mediaType.hashCode();
        }
        final OtherUserId otherUserId = this.otherUserId;
        int hashCode7;
        if (otherUserId == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = otherUserId.hashCode();
        }
        final int hashCode8 = this.searchKeyword.hashCode();
        final SearchResultCount resultCount = this.resultCount;
        int hashCode9;
        if (resultCount == null) {
            hashCode9 = 0;
        }
        else {
            hashCode9 = resultCount.hashCode();
        }
        final SearchType searchType = this.searchType;
        if (searchType != null) {
            hashCode2 = searchType.hashCode();
        }
        // Multiplies the running value by 31 before adding each next field in declaration order,
        // wrapping on int overflow. If only searchType differs, say hash 1 versus 0, results
        // differ by exactly 1, while the same change in channelCustomType shifts the result by 31
        // to the seventh power before wrapping.
        return (((((((hashCode * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode2;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Labels use the constructor parameter names, and absent optional fields print as null.
        sb.append("SearchTagSelected(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(this.channelMemberCount);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _media_type=");
        sb.append(this.mediaType);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(", _search_keyword=");
        sb.append(this.searchKeyword);
        sb.append(", _search_result_count=");
        sb.append(this.resultCount);
        sb.append(", _search_type=");
        sb.append(this.searchType);
        sb.append(')');
        return sb.toString();
    }
}
