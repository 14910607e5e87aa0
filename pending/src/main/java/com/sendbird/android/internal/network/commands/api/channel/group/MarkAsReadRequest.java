/*
 * Describes a PUT request that marks messages in a group channel as read for a user. The
 * constructor fills the URL-encoded channel URL into the public mark-as-read template and always
 * reports that a current user is required. The body then names that user and the message ids. A
 * second constructor takes a mask and a marker, chooses the id list from the mask, and delegates
 * to the first. Session key, logging, headers and the other transport hooks use the PutRequest
 * defaults.
 */
package com.sendbird.android.internal.network.commands.api.channel.group;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import o.NestedScrollView$Api21Impl;
import o.dispatchHoverEvent;
import o.getVisibleVirtualViews;

public final class MarkAsReadRequest implements PutRequest {
    private final String channelUrl;
    private final User currentUser;
    private final boolean isCurrentUserRequired;
    private final List<Long> messageIds;
    private final String url;

    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PutRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PutRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PutRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PutRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PutRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public MarkAsReadRequest(String channelUrl, User currentUser, List<Long> messageIds) {
        getVisibleVirtualViews.InstrumentAction(channelUrl, "channelUrl");
        getVisibleVirtualViews.InstrumentAction(messageIds, "messageIds");
        this.channelUrl = channelUrl;
        // currentUser is stored unchecked and may be null. getRequestBody copes with a null user.
        this.currentUser = currentUser;
        this.messageIds = messageIds;
        String publicUrl = API.GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD.publicUrl();
        Object[] formatArgs = {StringExtensionsKt.urlEncodeUtf8(channelUrl)};
        // Only one format argument is passed, so the template is expected to take a single slot
        // for the encoded channel URL.
        String format = String.format(publicUrl, Arrays.copyOf(formatArgs, 1));
        getVisibleVirtualViews.valueOf(format, "format(this, *args)");
        this.url = format;
        // Set to true on every instance, regardless of whether currentUser is null.
        this.isCurrentUserRequired = true;
    }

    // Falls back to an empty message id list when bit 4 of the mask is set.
    public MarkAsReadRequest(String channelUrl, User currentUser, List messageIds, int mask, dispatchHoverEvent marker) {
        // For example, mask 4 or 5 gives 4 after the AND and selects the
        // NestedScrollView$Api21Impl.values() list. Mask 3 gives 0 and keeps the given messageIds.
        // The marker argument is not read.
        this(channelUrl, currentUser, (mask & 4) != 0 ? NestedScrollView$Api21Impl.values() : messageIds);
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
    }

    public final List<Long> getMessageIds() {
        return this.messageIds;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        String userId = null;
        // The user is read through getCurrentUser rather than the field directly. A null user
        // leaves userId null.
        User currentUser = getCurrentUser();
        if (currentUser != null) {
            userId = currentUser.getUserId();
        }
        // addIfNonNull and addIfNotEmpty decide whether a null user id or an empty id list is
        // written. The ids are sent as given, with no sorting or removal of duplicates.
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "user_id", userId);
        JsonObjectExtensionsKt.addIfNotEmpty(jsonObject, "message_ids", this.messageIds);
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }
}
