/*
 * Builds a DELETE call that removes one feedback entry from a message in a group channel. The
 * constructor fixes the URL by formatting the channel URL, message id and feedback id into an API
 * path template. The request then only answers questions from the HTTP layer. Most of those
 * answers come from the DeleteRequest defaults. The exceptions are the current-user flag and the
 * body, which are fixed here.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.DeleteRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class DeleteFeedbackRequest implements DeleteRequest {
    private final String url;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return DeleteRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public boolean isAckRequired() {
        return DeleteRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean getAutoRefreshSession() {
        return DeleteRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return DeleteRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return DeleteRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return DeleteRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return DeleteRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public User getCurrentUser() {
        return DeleteRequest.DefaultImpls.getCurrentUser(this);
    }

    /**
     * Returns a constant false instead of delegating to DeleteRequest.DefaultImpls, so building
     * this request never depends on a current user being present.
     */
    @Override
    public boolean isCurrentUserRequired() {
        return false;
    }

    /**
     * Replaces the interface default body with an empty Gson JsonObject, so the DELETE always
     * carries the JSON text {} instead of no body.
     */
    @Override
    public RequestBody getRequestBody() {
        return JsonElementExtensionsKt.toRequestBody(new JsonObject());
    }

    @Override
    public Map<String, String> getParams() {
        return DeleteRequest.DefaultImpls.getParams(this);
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return DeleteRequest.DefaultImpls.getParamsWithListValue(this);
    }

    /**
     * The channel URL goes through urlEncodeUtf8 before formatting; the two ids are boxed as Long.
     * For channel "c1", message 12 and feedback 7, the template's placeholders are filled in the
     * order "c1" (encoded), 12, 7, so the template must take exactly three arguments in that
     * order.
     */
    public DeleteFeedbackRequest(String channelUrl, long messageId, long feedbackId) {
        url = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl(),
                Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId),
                Long.valueOf(feedbackId)}, 3));
    }
}
