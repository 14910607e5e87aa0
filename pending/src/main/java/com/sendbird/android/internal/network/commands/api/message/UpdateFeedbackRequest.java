/*
 * Builds a PUT call that changes an existing feedback entry on a group-channel message. The
 * constructor keeps the new rating and optional comment. It fixes the URL from the channel URL,
 * message id and feedback id, using the same template as DeleteFeedbackRequest. The body is built
 * on demand in the same shape as SubmitFeedbackRequest. Other settings come from the PutRequest
 * defaults, except the current-user flag.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.message.FeedbackRating;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class UpdateFeedbackRequest implements PutRequest {
    private final FeedbackRating feedbackRating;
    private final String feedbackComment;
    private final String url;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public boolean isAckRequired() {
        return PutRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PutRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PutRequest.DefaultImpls.getOkHttpType(this);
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
    public User getCurrentUser() {
        return PutRequest.DefaultImpls.getCurrentUser(this);
    }

    /**
     * Constant false rather than the PutRequest default, matching the other feedback requests.
     */
    @Override
    public boolean isCurrentUserRequired() {
        return false;
    }

    @Override
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();

        String key = "rating";
        // A null feedbackRating only fails here, when the HTTP layer asks for the body, not at
        // construction.
        jsonObject.addProperty(key, feedbackRating.getValue$sendbird_release());

        key = "comment";
        // When feedbackComment is null the "comment" key is left out, so the body carries only
        // "rating".
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, key, feedbackComment);

        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }

    public UpdateFeedbackRequest(String channelUrl, long messageId, long feedbackId, FeedbackRating feedbackRating,
            String feedbackComment) {
        this.feedbackRating = feedbackRating;
        this.feedbackComment = feedbackComment;
        // Three placeholders, filled in order: the encoded channel URL, the message id, the
        // feedback id. For example, ("c1", 12, 7) addresses feedback 7 on message 12. The same
        // three values in DeleteFeedbackRequest address that same entry.
        this.url = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl(),
                Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId),
                Long.valueOf(feedbackId)}, 3));
    }
}
