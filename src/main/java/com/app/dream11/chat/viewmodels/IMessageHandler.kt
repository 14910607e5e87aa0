/*
 * Callback contract from a chat message row (ChatMessageVM) and its views to the chat window,
 * which implements it. Each method carries what the window needs to act without reaching back into
 * the row: the tapped URL, the MotionEvent of a press, the reaction item, the reply's parent, the
 * contest card with its match status, or the team-share message.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus

/**
 * What a chat message (ChatMessageVM) and its views hand on to the chat window: links, presses, reactions, the reply's
 * parent, the contest, team-share, admin and GIF cards, and the sender's profile.
 */
interface IMessageHandler {
    fun onLinkClicked(url: String)
    fun onLinkLongClicked(url: String)
    fun onMessageLongClicked(messageVM: ChatMessageVM, event: MotionEvent)
    fun onMessageDoubleTapped(messageVM: ChatMessageVM, event: MotionEvent)
    fun onMessageReactionClicked(vm: ChatMessageVM, itemVM: ChatReactionItemVM)
    fun openReactionBottomSheet(vm: ChatMessageVM)
    fun onReplyMessageClicked(messageType: String, replyMessage: ReplyMessage)
    fun onChatImageClicked(imagePath: String, iMessage: IMessage)
    fun onContestJoinRequested(contestCardCard: ChatContestCard)
    /**
     * Regular and GL contest cards tap into separate callbacks, each given the card and its
     * MatchStatus.
     */
    fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus)
    fun onGlContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus)
    fun onTeamShareCardClicked(message: IMessage, sharedDateFormatted: String, isUserSharedCard: Boolean)
    fun onGetSharedTeamClicked(message: IMessage, selection: String)
    fun trackTeamCardLoaded(message: IMessage, isUserSharedCard: Boolean)
    fun onAdminMessageCTAClicked(url: String, id: String?)
    /**
     * Reports a GIF load result for a media id; the Throwable is nullable, and a null one carries
     * no error.
     */
    fun onGIFLoadingResponse(mediaId: String, e: Throwable?)
    fun onGifPlayToggle(gifState: String, mediaId: String?, creativeId: String?)
    fun onUserProfileRequested(userId: String, userTeamName: String)
}
