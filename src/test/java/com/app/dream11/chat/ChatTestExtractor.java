package com.app.dream11.chat;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.models.GroupUser;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.model.ErrorModel;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.User;

/** Maps chat service objects the way the chat feature does: text messages, members with their nickname as team name, error codes. */
final class ChatTestExtractor implements ISendbirdDataExtractor {
    @Override public IGroupUser getGroupUser(Member member) {
        return new GroupUser(member, member.getNickname(), member.getProfileUrl(),
                member.getUserId().equals(SendbirdChat.getCurrentUser().getUserId()));
    }
    @Override public IMessage getMessage(BaseMessage message) {
        return message instanceof UserMessage ? new TextMessage((UserMessage) message, getUserInfo(message.getSender()), null, null) : null;
    }
    @Override public IChatUser getUserInfo(User chatUser) { return new ChatUser(chatUser, chatUser.getNickname(), null, false); }
    @Override public String getGroupUrl(String groupId) { return groupId; }
    @Override public void onMessageSent(BaseChannel groupChannel) { }
    @Override public void onGroupMuteStatusChanged(BaseChannel groupChannel) { }
    @Override public void onMessageRead(BaseChannel groupChannel) { }
    @Override public ErrorModel mapErrorFromSendbird(Throwable throwable) {
        return new ErrorModel(String.valueOf(((SendbirdException) throwable).getCode()), throwable.getMessage());
    }
    @Override public String getStringFromStorage(String key) { return ""; }
    @Override public void setStringToStorage(String key, String value) { }
    @Override public String getEncryptedData(String plainText) { return "enc:" + plainText; }
}
