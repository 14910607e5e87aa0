/*
 * Describes a GET request that lists the current user's feed channels. The constructor builds the
 * endpoint URL once from the user's id, and getParams supplies the query parameters sent with it.
 * The caller's token and limit are passed through, includeEmpty is sent as show_empty, and the
 * other parameters are fixed. The remaining flags and headers come from the GetRequest defaults,
 * except the current user, URL and client type, which are held in fields.
 */
package com.sendbird.android.internal.network.commands.api.query.channel;

import com.sendbird.android.channel.query.GroupChannelListQueryOrder;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GetFeedChannelListRequest implements GetRequest {
    /**
     * Checked non-null in the constructor and always sent as the token parameter, even when empty.
     */
    private final String token;
    private final int limit;
    private final boolean includeEmpty;

    private final User currentUser;

    private final String url;

    private final OkHttpType okHttpType;

    public GetFeedChannelListRequest(String token, int limit, boolean includeEmpty, User user) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
        this.limit = limit;
        this.includeEmpty = includeEmpty;
        this.currentUser = user;
        // This runs after currentUser is assigned, because getCurrentUser() reads that field. If
        // it ran first, the URL would always be built from a null user. The encoded user id is the
        // only argument that fills the template's placeholder.
        this.url = String.format(API.USERS_USERID_MYGROUPCHANNELS.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null)}, 1));
        Intrinsics.checkNotNullExpressionValue(this.url, "format(this, *args)");
        // The DEFAULT client type is stored here instead of taken from the GetRequest default.
        this.okHttpType = OkHttpType.DEFAULT;
    }

    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
    }

    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    public boolean getLogEnabled() {
        return GetRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public OkHttpType getOkHttpType() {
        return this.okHttpType;
    }

    @Override
    public Map<String, String> getParams() {
        // The LinkedHashMap keeps parameters in insertion order. For example, limit 20 with
        // includeEmpty false yields limit=20 and show_empty=false, next to the four fixed "true"
        // flags and the latest-last-message order.
        Map<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("token", this.token);
        hashMap.put("limit", String.valueOf(this.limit));
        hashMap.put("show_read_receipt", "true");
        hashMap.put("show_delivery_receipt", "true");
        hashMap.put("show_member", "true");
        hashMap.put("is_feed_channel", "true");
        hashMap.put("show_empty", String.valueOf(this.includeEmpty));
        hashMap.put("order", GroupChannelListQueryOrder.LATEST_LAST_MESSAGE.getValue());
        return hashMap;
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        // The request has no list-valued parameters, and each call returns a new empty map.
        return new LinkedHashMap<>();
    }

    @Override
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return GetRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }
}
