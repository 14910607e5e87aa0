/*
 * Builds a POST call that attaches a new feedback rating, with an optional comment, to a message
 * in a group channel. The constructor keeps the rating and comment and fixes the URL from the
 * channel URL and message id. getRequestBody turns the stored values into JSON when the HTTP layer
 * asks for the body. Other settings come from the PostRequest defaults, except the current-user
 * flag, which is false.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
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

public final class SubmitFeedbackRequest implements PostRequest {
    private final FeedbackRating feedbackRating;
    private final String feedbackComment;
    private final String url;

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

    /**
     * Fixed false rather than the PostRequest default, so the call does not demand a current user.
     */
    @Override
    public boolean isCurrentUserRequired() {
        return false;
    }

    @Override
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();

        String key = "rating";
        // The rating's internal value is written under "rating". A null feedbackRating is accepted
        // by the constructor but makes this line throw when the body is built.
        jsonObject.addProperty(key, feedbackRating.getValue$sendbird_release());

        key = "comment";
        // addIfNonNull leaves "comment" out entirely when feedbackComment is null, so a
        // rating-only submission has a single "rating" key.
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, key, feedbackComment);

        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }

    /**
     * The URL holds only the channel and message; the feedback id is not part of it. Compare
     * UpdateFeedbackRequest, which adds the feedback id as a third placeholder.
     */
    public SubmitFeedbackRequest(String channelUrl, long messageId, FeedbackRating feedbackRating,
            String feedbackComment) {
        this.feedbackRating = feedbackRating;
        this.feedbackComment = feedbackComment;
        this.url = String.format(API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS.publicUrl(),
                Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId)}, 2));
    }
}
