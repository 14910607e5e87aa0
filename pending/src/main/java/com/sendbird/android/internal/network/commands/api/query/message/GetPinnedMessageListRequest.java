/*
 * Describes a GET request for the pinned messages of one channel. The constructor picks the
 * open-channel or group-channel endpoint from the channel type and puts the URL-encoded channel
 * URL into it. getParams then adds only the optional values that were supplied. The URL and
 * isCurrentUserRequired come from fields, and everything else comes from the GetRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.query.message;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.params.common.MessagePayloadParams;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GetPinnedMessageListRequest implements GetRequest {
    private final String channelUrl;
    private final String token;
    /**
     * Limit, messagePayloadParams and includePollDetails may be null. A null value leaves that
     * parameter out of getParams.
     */
    private final Integer limit;
    private final MessagePayloadParams messagePayloadParams;
    private final Boolean includePollDetails;
    private boolean isCurrentUserRequired;
    private final String url;

    /**
     * Only channelType and token are checked for null; channelUrl is passed to the encoder
     * unchecked.
     */
    public GetPinnedMessageListRequest(ChannelType channelType, String channelUrl, String token, Integer num, MessagePayloadParams messagePayloadParams, Boolean bool) {
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(token, "token");
        this.channelUrl = channelUrl;
        this.token = token;
        this.limit = num;
        this.messagePayloadParams = messagePayloadParams;
        this.includePollDetails = bool;
        // Only ChannelType.OPEN selects the open-channel template; every other channel type falls
        // through to the group-channel template.
        String format = channelType == ChannelType.OPEN ? String.format(API.OPENCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl)}, 1)) : String.format(API.GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        this.url = format;
    }

    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    public User getCurrentUser() {
        return GetRequest.DefaultImpls.getCurrentUser(this);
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

    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    public Map<String, String> getParams() {
        Map<String, String> hashMap = new LinkedHashMap<>();
        // An empty token is left out entirely rather than sent as a blank value.
        if (this.token.length() > 0) {
            hashMap.put("token", this.token);
        }
        // The ternary avoids calling toString on a null limit and passes null to the helper
        // instead.
        CollectionExtensionsKt.putIfNonNull(hashMap, "limit", this.limit != null ? this.limit.toString() : null);
        // The payload options are merged into the same parameter map by the helper, and this step
        // is skipped when none were given.
        if (this.messagePayloadParams != null) {
            CollectionExtensionsKt.put(hashMap, this.messagePayloadParams);
        }
        if (this.includePollDetails != null) {
            // String.valueOf on a non-null Boolean yields "true" or "false".
            hashMap.put("include_poll_details", String.valueOf(this.includePollDetails));
        }
        return hashMap;
    }

    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        // Unlike the other flags, this reads the instance field instead of the GetRequest default.
        return this.isCurrentUserRequired;
    }

    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }
}
