/*
 * Builds a POST call that submits answers to one form attached to a message. The constructor
 * chooses between the open-channel and group-channel endpoint and fills it with the encoded
 * channel URL and the message id. getRequestBody wraps the form key and the answers map into a
 * single-element "forms" array. Other settings come from the PostRequest defaults, except the
 * current-user flag.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.shadow.com.google.gson.JsonArray;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class SubmitFormRequest implements PostRequest {
    private final long messageId;
    private final String formKey;
    private final Map<String, String> answers;
    private final String url;
    /**
     * The constructor never sets this field, so it stays false and is returned as is by
     * isCurrentUserRequired.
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

    @Override
    public RequestBody getRequestBody() {
        JsonObject formData = new JsonObject();
        // Gson's addProperty stores a null formKey as JSON null, so the key is still present in
        // that case.
        formData.addProperty("form_key", formKey);
        formData.add("data", JsonObjectExtensionsKt.toJsonObject(answers));

        JsonObject data = new JsonObject();
        // The array always holds exactly one form. With formKey "k", the body is
        // {"forms":[{"form_key":"k","data":…}]}, where data is the answers map converted by
        // toJsonObject.
        JsonArray formsArray = new JsonArray();
        formsArray.add(formData);

        data.add("forms", formsArray);
        return JsonElementExtensionsKt.toRequestBody(data);
    }

    public SubmitFormRequest(ChannelType channelType, String channelUrl, long messageId, String formKey,
            Map<String, String> answers) {
        this.messageId = messageId;
        this.formKey = formKey;
        this.answers = answers;
        // Only ChannelType.OPEN picks the open-channel template. Any other value, null included,
        // falls through to the group-channel template. Both templates take the same two arguments
        // in the same order.
        this.url = String.format(channelType == ChannelType.OPEN
                ? API.OPENCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM.publicUrl()
                : API.GROUPCHANNELS_CHANNELURL_MESSAGES_SUBMITFORM.publicUrl(),
                Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), Long.valueOf(messageId)}, 2));
    }
}
