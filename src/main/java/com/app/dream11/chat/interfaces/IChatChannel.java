/*
 * Actions and message fetches return RxJava Observables whose results reach the caller through a
 * subscription, while plain getters give the channel's current state. In the chat list,
 * getChannelUrl matches channel and typing events to rows, and the unread count, last message,
 * name, picture, push flag and group flag fill each row.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.helpers.ChatData;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.MuteInfo;
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.user.query.MemberListQuery;
import o.LinkPreview;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.List;

/**
 * A chat channel as the chat screens use it: messages in pages around a time, sends, typing and
 * read state, members, push preference, freeze and mute state. Its readers use both the getters
 * and their Kotlin property form, so it is a Java interface.
 */
public interface IChatChannel {
    Observable<Boolean> initializeChannel();
    /**
     * A PublishSubject replays nothing, so a subscriber gets only the ChatData pushed after it
     * subscribes.
     */
    PublishSubject<ChatData> getChatDataEvents();
    Observable<List<IMessage>> fetchPreviousSucceededMessages(long initialTimestamp, boolean isMessageFormatForced);
    Observable<List<IMessage>> fetchNextMessages(long initialTimestamp, boolean isMessageFormatForced);
    Observable<List<IMessage>> fetchMessagesChanges(long initialTimestamp, boolean isMessageFormatForced);
    Observable<List<IMessage>> fetchInitialMessages(boolean isMessageFormatForced, boolean isInitialLoad);
    Observable<ChatChannelMessageEvent> sendTextMessage(String message, LinkPreview delegate, String customType, String localParentMessage);
    Observable<List<IMessage>> getMessagesBeforeTime(long initialTimestamp, boolean isMessageFormatForced, boolean isInitialLoad);
    Observable<List<IMessage>> getMessagesAfterTime(long initialTimestamp, boolean isMessageFormatForced);
    void sendTypingEvent(boolean isSettingToStop);
    /**
     * ChatListLiveVM.findGroup compares this to an event's channel URL, so two channel objects
     * with the same URL update one row.
     */
    String getChannelUrl();
    /**
     * ChatListItemVM reads this on creation and on each new channel state, and fades the badge in
     * only when the count exceeds the one shown, for example 2 then 5.
     */
    int getUnreadMessageCount();
    void markMessagesAsRead();
    /**
     * The chat list shows the row as muted when this is false.
     */
    boolean isPushEnabled();
    Observable<Boolean> setPushPreference(boolean isPushEnabled);
    /**
     * Chat-list readers null-check this, so a channel with no last message shows empty text,
     * sender and time.
     */
    IMessage getLastMessage();
    int getMemberCount();
    Observable<List<IGroupUser>> getParticipantListPagination(IChatGroupMemberList query);
    /**
     * Returns a list at once, unlike getParticipantListPagination, which delivers members in pages
     * driven by an IChatGroupMemberList query.
     */
    List<IGroupUser> getMembers(int count);
    Observable<Boolean> joinChannel();
    String getChannelDescription();
    int getParticipantCount();
    void destroyChannel();
    boolean hasUserJoinedThisGroup();
    Observable<Boolean> leaveGroup();
    String getInvitationUrl();
    long createdAt();
    Observable<Boolean> removeUser(String userId, String reason, int durationInDays);
    Observable<ChatChannelMessageEvent> sendFileMessage(String filePath, String fileName, String caption, String fileType, String localParentMessage);
    MemberListQuery getParticipantListQuery();
    Observable<Boolean> shareTextMessageToGroup(String message, LinkPreview delegate);
    ISendbirdDataExtractor getSendBirdDataExtractor();
    Observable<Boolean> shareFileMessageToGroup(String filePath, String fileName, String caption, String fileType);
    boolean isGroupFrozen();
    Observable<Boolean> freezeChannel();
    Observable<Boolean> unfreezeChannel();
    boolean isUserMuted();
    Observable<MuteInfo> getCurrentUserMuteInfo();
    String getDraftedMessage();
    void setMessageDraft(String message);
    String getChannelType();
    /**
     * In the chat list, true allows the group-leaderboard band and the sender prefix, and false
     * allows the head-to-head band.
     */
    boolean isGroupChannel();
    Observable<IGroupUser> getGroupMemberInfo(String userId, String teamName);
    Observable<List<IMessage>> getPreviousAndNextMessages(long timestamp, boolean isMessageFormatForced);
    Observable<ChatChannelMessageEvent> sendContestToGroup(ChatContestCard contestCardData, boolean hasRematched, boolean hasRematchingFailed);
    Observable<ChatChannelMessageEvent> sendGiphyGifStickerMediaMessage(String giphyMediaId, String mediaType, String mediaUrl, int width, int height, String caption);
    int getMessageResultPageSize();
    int getPrevNextMessagseResultSize();
    Observable<ReactionEvent> addMessageReaction(BaseMessage message, String reactionKey);
    Observable<ReactionEvent> removeMessageReaction(BaseMessage message, String reactionKey);
    /**
     * The chat list reads the name and picture URL with orEmpty, so null shows as empty.
     */
    String getChannelName();
    boolean isUserOperator();
    String getChannelProfileUrl();
    Observable<Boolean> refresh();
}
