/*
 * Describes a GET request for one feed channel. The constructor fills the URL-encoded channel URL
 * into the group channel template, and isInternal chooses between the internal and public URL
 * forms. getParams adds four fixed query flags. Logging is off for internal requests. The other
 * transport hooks use the GetRequest defaults, and isCurrentUserRequired stays false because
 * nothing assigns it.
 */
package com.sendbird.android.internal.network.commands.api.channel.feed;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import o.getVisibleVirtualViews;

public final class GetFeedChannelRequest implements GetRequest {
    private final String channelUrl;
    private boolean isCurrentUserRequired;
    private final boolean isInternal;
    private final boolean logEnabled;
    private final String url;

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return GetRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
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
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public GetFeedChannelRequest(String channelUrl, boolean isInternal) {
        getVisibleVirtualViews.InstrumentAction(channelUrl, "channelUrl");
        this.channelUrl = channelUrl;
        this.isInternal = isInternal;
        // The same isInternal flag also sets logging below. An internal lookup therefore gets the
        // internal URL variant and no logging together.
        String channelApiUrl = API.GROUPCHANNELS_CHANNELURL.url(isInternal);
        Object[] formatArgs = {StringExtensionsKt.urlEncodeUtf8(channelUrl)};
        // Only one format argument is passed, so the template is expected to take a single slot
        // for the encoded channel URL.
        String format = String.format(channelApiUrl, Arrays.copyOf(formatArgs, 1));
        getVisibleVirtualViews.valueOf(format, "format(this, *args)");
        this.url = format;
        // For example, isInternal true gives logEnabled false, and isInternal false gives
        // logEnabled true.
        this.logEnabled = !isInternal;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final boolean isInternal() {
        return this.isInternal;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean getLogEnabled() {
        return this.logEnabled;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    /**
     * A new map is built on each call, so a caller can change it without affecting later calls.
     * All four flags are the string "true". The map keeps insertion order, so the parameters
     * appear in the order written here.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("member", "true");
        linkedHashMap.put("show_read_receipt", "true");
        linkedHashMap.put("show_delivery_receipt", "true");
        linkedHashMap.put("is_feed_channel", "true");
        return linkedHashMap;
    }
}
