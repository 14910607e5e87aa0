/*
 * Builds a POST call that pins one message in a group channel. The URL is fixed in the constructor
 * from the encoded channel URL and the message id. The body is always an empty JSON object. Every
 * other setting except the current-user flag is delegated to the PostRequest defaults.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class PinMessageRequest implements PostRequest {
    private final String url;
    /**
     * Nothing in this class assigns this field, so it keeps Java's default false and
     * isCurrentUserRequired reports false.
     */
    private boolean isCurrentUserRequired;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PostRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PostRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return isCurrentUserRequired;
    }

    /**
     * Sends the JSON text {} as the POST body; the endpoint path alone identifies which message to
     * pin.
     */
    @Override
    public RequestBody getRequestBody() {
        return JsonElementExtensionsKt.toRequestBody(new JsonObject());
    }

    /**
     * Fills two placeholders, in order: the channel URL after urlEncodeUtf8, then the boxed
     * message id. For example, channel "c1" and message 12 give ("c1" encoded, 12).
     */
    public PinMessageRequest(String channelUrl, long messageId) {
        this.url = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN.publicUrl(),
                Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId)}, 2));
    }
}
