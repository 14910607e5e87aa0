/*
 * Builds a ChatNotificationModel, pairing a ChatChannelInfo with a ChatMessageInfo, from one of
 * two sources. One is a notification JSON payload; the other is a channel and message reached
 * through the chat interfaces. Both overloads fill the same fields and leave the sender null when
 * there is none, so consumers of the model can treat the results alike. Missing JSON strings
 * default to empty strings so the non-null checks in the model constructors pass.
 */
package com.app.dream11.chat;

import android.content.Context;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.dream11.DreamApplication;

import kotlin.jvm.internal.Intrinsics;
import o.ProfilePicResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatNotificationModelKt {
    public static final ChatNotificationModel mapToChatNotificationModel(JSONObject jsonObject) throws
            JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // getJSONObject throws JSONException when "channel" is absent or not an object, so a
        // payload without a channel cannot be mapped; the sender block, by contrast, is optional.
        JSONObject chatChannelInfoJsonObject = jsonObject.getJSONObject("channel");
        String channelId = chatChannelInfoJsonObject.optString("channel_url", "");
        Intrinsics.checkNotNullExpressionValue(channelId, "chatChannelInfoJsonObjec\u2026String(\"channel_url\", \"\")");
        String channelName = chatChannelInfoJsonObject.optString("name", "");
        Intrinsics.checkNotNullExpressionValue(channelName, "chatChannelInfoJsonObject.optString(\"name\", \"\")");
        // optString without a fallback still returns an empty string for a missing key, so an
        // absent custom_type ends up "" like the keys given explicit defaults.
        String channelCustomType = chatChannelInfoJsonObject.optString("custom_type");
        Intrinsics.checkNotNullExpressionValue
                (channelCustomType, "chatChannelInfoJsonObject.optString(\"custom_type\")");
        String channelCoverUrl = chatChannelInfoJsonObject.optString("cover_img_url", "");
        Intrinsics.checkNotNullExpressionValue
                (channelCoverUrl, "chatChannelInfoJsonObjec\u2026ring(\"cover_img_url\", \"\")");
        ChatChannelInfo chatChannelInfo = new ChatChannelInfo(channelId, channelName, channelCustomType, channelCoverUrl);

        ChatSenderInfo chatSenderInfo;
        JSONObject senderJsonObject = jsonObject.optJSONObject("sender");
        if (senderJsonObject != null) {
            String senderProfilePic = senderJsonObject.optString("profile_url", "");
            // The raw profile_url goes through ProfilePicResolver with the application instance as
            // context. A null result becomes an empty string below, because ChatSenderInfo rejects
            // null.
            String resolvedProfilePicUrl = ProfilePicResolver.get((Context) DreamApplication.getInstance()).resolve(senderProfilePic);
            String senderId = senderJsonObject.optString("id", "");
            Intrinsics.checkNotNullExpressionValue(senderId, "it.optString(\"id\", \"\")");
            String senderTeamName = senderJsonObject.optString("name", "");
            Intrinsics.checkNotNullExpressionValue(senderTeamName, "it.optString(\"name\", \"\")");
            chatSenderInfo = new ChatSenderInfo(
                    senderId,
                    senderTeamName,
                    resolvedProfilePicUrl == null ? "" : resolvedProfilePicUrl
            );
        } else {
            chatSenderInfo = null;
        }

        // The JSON id is kept as whatever string the payload holds, while the interface overload
        // converts a numeric id with String.valueOf.
        String messageId = jsonObject.optString("message_id");
        Intrinsics.checkNotNullExpressionValue(messageId, "jsonObject.optString(\"message_id\")");
        String messageText = jsonObject.optString("message");
        Intrinsics.checkNotNullExpressionValue(messageText, "jsonObject.optString(\"message\")");
        String messageCustomType = jsonObject.optString("custom_type", "");
        Intrinsics.checkNotNullExpressionValue(messageCustomType, "jsonObject.optString(\"custom_type\", \"\")");
        String messageData = jsonObject.optString("data", "");
        Intrinsics.checkNotNullExpressionValue(messageData, "jsonObject.optString(\"data\", \"\")");

        ChatMessageInfo messageInfoFromNotification = new ChatMessageInfo
                (
                messageId,
                messageText,
                messageCustomType,
                messageData,
                chatSenderInfo
        );

        return new ChatNotificationModel
                (
                        chatChannelInfo,
                        messageInfoFromNotification
                );
    }

    /**
     * Channel fields, custom type and data are passed straight into the constructors, so each must
     * be non-null. Only the message text and sender picture are replaced by empty strings here.
     */
    public static final ChatNotificationModel mapToChatNotificationModel(IChatChannel
                                                                                 channelInfo, IMessage message) {
        Intrinsics.checkNotNullParameter(channelInfo, "channelInfo");
        Intrinsics.checkNotNullParameter(message, "message");
        String channelUrl = channelInfo.getChannelUrl();
        String channelName = channelInfo.getChannelName();
        String channelType = channelInfo.getChannelType();
        String channelProfileUrl = channelInfo.getChannelProfileUrl();


        ChatChannelInfo chatChannelInfo = new ChatChannelInfo(channelUrl, channelName, channelType, channelProfileUrl);


        ChatSenderInfo chatSenderInfo;
        IChatUser senderInfo = message.getSender();
        // Admin template messages get no sender even when the message has one attached.
        if (senderInfo == null || (message instanceof IAdminTemplateMessage)) {
            chatSenderInfo = null;
        } else {
            String senderId = senderInfo.getUserId();
            String senderTeamName = senderInfo.getTeamName();
            String senderProfilePic = senderInfo.getProfilePicUrl();
            chatSenderInfo = new ChatSenderInfo(
                    senderId,
                    senderTeamName,
                    senderProfilePic == null ? "" : senderProfilePic
            );
        }

        // For example, an id of 4521 becomes the string "4521", matching the string form used by
        // the JSON overload.
        long messageId = message.getMessageId();
        String messageText = message.getMessage();
        String messageCustomType = message.getCustomType();
        String messageData = message.getData();

        ChatMessageInfo messageInfoFromNotification = new ChatMessageInfo
                (
                        String.valueOf(messageId),
                        messageText == null ? "" : messageText,
                        messageCustomType,
                        messageData,
                        chatSenderInfo

                );
        return new ChatNotificationModel
                (
                        chatChannelInfo,
                        messageInfoFromNotification
                );

    }
}
