/*
 * Wraps one chat message as a data-binding view model for a message row and uses the message's
 * concrete type to decide which sub-models exist: URL preview, contest card, team-share card,
 * admin template, GIF or sticker media, and reactions. Each sub-model is built once, from the
 * message given at construction, and receives callbacks that route clicks, long presses and double
 * taps back to the single messageHandler. That handler is assigned after construction, and every
 * route reaches it through a safe call, so gestures that arrive before it is set are dropped.
 * Instances sort by message timestamp through compareTo.
 */
package com.app.dream11.chat.viewmodels

import android.animation.Animator
import android.view.MotionEvent
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.chat.dynamiccard.DynamicChatCardVm
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionsVM
import com.app.dream11.chat.reaction.IReactionListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.LinkableCustomTextView
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import java.util.Date
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import o.DateFormatter
import o.GifMediaVM
import io.reactivex.Observable
import common.ResourceProvider
import io.reactivex.schedulers.Schedulers
import o.SystemTime as TimeProvider

class ChatMessageVM(
        message: IMessage,
        val resourceProvider: ResourceProvider) : BaseObservable(), Comparable<ChatMessageVM>, UrlPreviewVM.URLPreviewClickListener, ReplyToMessageVM.ReplyMessageHandler, GifMediaVM.PlayPauseListener {

    /**
     * Receives every user action raised by this row and its sub-models; it stays null until the
     * owner assigns it.
     */
    var messageHandler: IMessageHandler? = null

    var isSentBySelf: Boolean = false

    var parentMessageVM: ReplyToMessageVM? = null

    var objectAnimator: Animator? = null

    var showProfilePic: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(73)
        }
    var showUserTeamName: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(77)
        }

    val tagID: Int = R.id.tag_message_id

    /**
     * Replacing the message notifies all bound properties, but the sub-models below were computed
     * from the initial message during construction and keep describing that message.
     */
    var iMessage: IMessage = message
        set(value) {
            field = value
            notifyChange()
        }

    var messageState: ObservableField<ChatMessageState> = ObservableField(ChatMessageState.SENT)

    /**
     * Built only when the message carries link preview data, with this object as the preview's
     * click listener.
     */
    var urlPreviewVM: UrlPreviewVM? = iMessage.linkPreview?.let { UrlPreviewVM(it, this) }

    val onLinkClickListener: LinkableCustomTextView.OnLinkClickListener = object : LinkableCustomTextView.OnLinkClickListener {
        override fun onUrlLinkClicked(url: String) {
            messageHandler?.onLinkClicked(url)
        }

        override fun onUrlLinkLongClicked(url: String) {
            messageHandler?.onLinkLongClicked(url)
        }
    }

    /**
     * True when the message text is neither null nor empty; the value is captured once at
     * construction.
     */
    var fileCommentMessageVisibility: Boolean = !iMessage.message.isNullOrEmpty()

    /**
     * Empty unless the message is a FileMessage with a non-null URL; isFileExits and the image
     * single-click route both read this value.
     */
    var shareImageUrl: String = (iMessage as? FileMessage)?.fileUrl ?: ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(70)
        }

    val messageHighlightDuration: Long = 5000L

    /**
     * Keeps objectAnimator pointing at the running animation from the moment it starts; when the
     * animation ends, its listeners are removed and the reference is cleared.
     */
    val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            objectAnimator = animation
        }

        override fun onAnimationEnd(animation: Animator) {
            animation.removeAllListeners()
            objectAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            animation.removeAllListeners()
            objectAnimator = animation
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    /**
     * These handlers must stay above the card properties, because property initializers run top to
     * bottom and the cards capture these lambdas when they are built.
     */
    private val onJoinRequest: (ChatContestCard) -> Unit = { contestCard ->
        messageHandler?.onContestJoinRequested(contestCard)
    }
    private val onLeagueCardClicked: (ChatContestCard, MatchStatus) -> Unit = { contestCard, matchStatus ->
        messageHandler?.onContestCardClicked(contestCard, matchStatus)
    }
    private val onGlCardClicked: (ChatContestCard, MatchStatus) -> Unit = { contestCard, matchStatus ->
        messageHandler?.onGlContestCardClicked(contestCard, matchStatus)
    }
    private val onMessageCardLongClicked: (MotionEvent) -> Unit = { event ->
        messageHandler?.onMessageLongClicked(this, event)
    }

    private val onMessageCardDoubleTapped: (MotionEvent) -> Unit = { event ->
        messageHandler?.onMessageDoubleTapped(this, event)
    }

    /**
     * A plain contest card is built only when its contestCard is non-null and uses the league
     * click route; an automatic card is always built and uses the GL click route. Both receive the
     * current time at construction and the message's own query observable.
     */
    val chatDynamicContestCard: DynamicChatContestCardVM? = when (val cardMessage = iMessage) {
        is IContestCardMessage -> cardMessage.contestCard?.let { contestCard ->
            DynamicChatContestCardVM(contestCard, onJoinRequest, onLeagueCardClicked, Date(TimeProvider.currentTimeMillis()),
                    resourceProvider, cardMessage.queryObservable, onMessageCardLongClicked, onMessageCardDoubleTapped)
        }
        is IAutomaticContestCard -> DynamicChatContestCardVM(cardMessage.contestCard, onJoinRequest, onGlCardClicked,
                Date(TimeProvider.currentTimeMillis()), resourceProvider, cardMessage.queryObservable,
                onMessageCardLongClicked, onMessageCardDoubleTapped)
        else -> null
    }

    /**
     * Built only for team-share messages that carry a card; its dynamic-data callback casts the
     * card back to TeamShareCardVm and runs fetchDynamicMatchData with the message's query.
     */
    val dynamicTeamShareCard: TeamShareCardVm? = (iMessage as? TeamShareCardMessage)?.let { teamShareMessage ->
        teamShareMessage.teamShareCard?.let { teamShareCard ->
            TeamShareCardVm(iMessage.message, teamShareCard,
                    { _: TeamShareCardModel -> onTeamShareCardClicked() },
                    { _: TeamShareCardModel -> onGetSharedTeamClicked() },
                    { cardVm: DynamicChatCardVm ->
                        fetchDynamicMatchData(cardVm as TeamShareCardVm, teamShareMessage.queryObservable)
                    },
                    resourceProvider, teamShareMessage.isTeamShareEnabled, onMessageCardLongClicked,
                    onMessageCardDoubleTapped)
        }
    }

    /**
     * Lazy and built from the constructor argument, not from the current iMessage; the CTA
     * callback forwards the clicked URL together with the template's type.
     */
    val adminMessageTemplate: AdminMessageTemplateVM? by lazy {
        (message as? IAdminTemplateMessage)?.let { adminMessage ->
            AdminMessageTemplateVM(resourceProvider, adminMessage.isAutomaticContestAdminMessage,
                    adminMessage.adminMessageTemplateMessage, { url: String ->
                messageHandler?.onAdminMessageCTAClicked(url, adminMessage.adminMessageTemplateMessage.type)
            })
        }
    }

    /**
     * Width comes from one of two dimension resources depending on isGif, and height is width
     * divided by the aspect ratio: a width of 300 with ratio 1.5 gives 200, which is kept unless
     * it exceeds the maximum. A missing or zero ratio gives -1, which passes through unchanged as
     * long as the cap is not negative.
     */
    val gifMediaVM: GifMediaVM by lazy {
        val gifMessage = iMessage as? IGifStickerMediaMessage
        val mediaUrl = gifMessage?.mediaUrl ?: ""
        val mediaId = gifMessage?.mediaId
        val aspectRatio = (iMessage as? IGifStickerMediaMessage)?.aspectRatio ?: 0.0f
        // A null mediaType makes this false, so non-media messages take the non-GIF width.
        val isGif = gifMessage?.mediaType == GPHContentType.gif.name
        val width = if (isGif) resourceProvider.getDimension(2131165287) else resourceProvider.getDimension(2131165904)
        val height = if (aspectRatio > 0.0f) (width / aspectRatio).toInt() else -1
        // The media height is capped at the maximum dimension.
        val maxHeight = resourceProvider.getDimension(2131165616).toInt()
        val mediaHeight = if (height > maxHeight) maxHeight else height
        val listener = object : IGifMediaListener {
            override fun onMediaResponse(mediaId: String, e: Throwable?) {
                messageHandler?.onGIFLoadingResponse(mediaId, e)
            }
        }
        GifMediaVM(mediaUrl, mediaId, mediaHeight, isGif, gifMessage?.mediaType, this, listener,
                onMessageCardLongClicked, onMessageCardDoubleTapped)
    }

    /**
     * Attaching the row starts the contest card and asks it for fresh data, while detaching only
     * notifies it; for messages without a contest card, neither branch does anything.
     */
    val viewAttachedCallbackFun: (Boolean) -> Unit = { attached ->
        if (attached) {
            chatDynamicContestCard?.onAttached()
            chatDynamicContestCard?.fetchDynamicData()
        } else {
            chatDynamicContestCard?.onDetached()
        }
    }

    val isMessageHighlight = ObservableBoolean(false)

    val hightlightDrawble: Int = R.drawable.bg_message_long_press_highlight

    val viewLongPressListener: IMessageViewTouchListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            messageHandler?.onMessageLongClicked(this@ChatMessageVM, event)
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, event)
        }
    }

    /**
     * Same as viewLongPressListener, except that a single tap opens the image using shareImageUrl,
     * which can be empty.
     */
    val imageViewLongPressListener: IMessageViewTouchListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            messageHandler?.onMessageLongClicked(this@ChatMessageVM, event)
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, event)
        }

        override fun onMessageSingleClicked(event: MotionEvent) {
            messageHandler?.onChatImageClicked(shareImageUrl, iMessage)
        }
    }

    /**
     * Reaction taps are ignored for unsupported message types; a long press always opens the sheet
     * and returns true to consume the event.
     */
    val reactionListener: IReactionListener = object : IReactionListener {
        override fun onReactionClicked(view: View, itemVM: ChatReactionItemVM) {
            if (iMessage !is IUnsupportedMessages) {
                view.performHapticFeedback(1, 2)
                messageHandler?.onMessageReactionClicked(this@ChatMessageVM, itemVM)
            }
        }

        override fun onReactionLongClicked(): Boolean {
            messageHandler?.openReactionBottomSheet(this@ChatMessageVM)
            return true
        }
    }

    /**
     * Seeded with the reaction data derived from the message and left empty when none is returned;
     * reactionListener must be declared above this line for the same ordering reason as the card
     * handlers.
     */
    val reactions: ChatReactionsVM = ChatReactionsVM(reactionListener).apply {
        iMessage.getReactionData(iMessage.sendbirdBaseMessage)?.let { setList(it) }
    }

    val senderId
        get() = iMessage.senderId

    /**
     * The preview is hidden when the text is null, when no preview model exists, or when the text
     * contains four consecutive asterisks.
     */
    fun isUrlPreviewToBeShown(): Boolean {
        val message = iMessage.message
        return message != null && urlPreviewVM != null && !message.contains("****")
    }

    /**
     * Orders rows by ascending timestamp: 1000 against 2000 returns -1, and equal timestamps
     * return 0, so ties keep no defined order.
     */
    override fun compareTo(other: ChatMessageVM): Int {
        if (iMessage.messageTimestamp > other.iMessage.messageTimestamp) {
            return 1
        }
        if (iMessage.messageTimestamp < other.iMessage.messageTimestamp) {
            return -1
        }
        return 0
    }

    fun isSameSender(message: ChatMessageVM): Boolean {
        return message.senderId == senderId
    }

    override fun onUrlPreviewClicked(url: String, urlPreview: UrlPreviewVM) {
        messageHandler?.onLinkClicked(url)
    }

    override fun onUrlPreviewDoubleTapped(event: MotionEvent) {
        messageHandler?.onMessageDoubleTapped(this, event)
    }

    override fun onUrlPreviewLongClick(event: MotionEvent) {
        messageHandler?.onMessageLongClicked(this, event)
    }

    @Bindable
    fun isFileExits(): Boolean {
        return shareImageUrl.isNotEmpty()
    }

    /**
     * Messages from the current user show a fixed string resource; other messages show the
     * sender's team name, or an empty string when it is null.
     */
    val senderName: String
        get() = if (isSentBySelf) {
            resourceProvider.getString(2131887767)
        } else {
            iMessage.senderTeamName ?: ""
        }

    /**
     * Setting true notifies binding and schedules the backing field to reset after 400 ms on the
     * computation scheduler; setting false notifies nothing.
     */
    var isMessageHighLightNeeded = false
        @Bindable get
        set(value) {
            field = value
            if (value) {
                notifyPropertyChanged(48)
                // The flag is reset without notifying, so the highlight is only played once.
                Schedulers.computation().scheduleDirect({
                    field = false
                }, 400L, TimeUnit.MILLISECONDS)
            }
        }

    /**
     * Disposes any earlier subscription on the card first, so repeated attach calls leave only one
     * request updating it; the loading flag is raised on subscribe and results are handled on the
     * main thread.
     */
    private fun fetchDynamicMatchData(teamShareCardVm: TeamShareCardVm,
            queryObservable: (TeamShareCardModel) -> Observable<DynamicTeamShareChatCardQuery.Data>) {
        teamShareCardVm.disposable?.dispose()
        teamShareCardVm.disposable = queryObservable(teamShareCardVm.teamShareCardModel)
                .doOnSubscribe { teamShareCardVm.isDynamicDataLoading = true }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    teamShareCardVm.matchData.set(data)
                    teamShareCardVm.isDataLoaded = true
                    teamShareCardVm.isDynamicDataLoading = false
                    // Copies the latest status into the card model, or null when the match or its
                    // status is absent.
                    teamShareCardVm.teamShareCardModel.match.matchStatus = data.match?.status?.rawValue
                    // Tracking fires only after a successful load.
                    messageHandler?.trackTeamCardLoaded(iMessage, isSentBySelf)
                }, {
                    // On failure both flags are cleared and the error itself is dropped.
                    teamShareCardVm.isDataLoaded = false
                    teamShareCardVm.isDynamicDataLoading = false
                })
    }

    private fun onTeamShareCardClicked() {
        val date = Date(iMessage.messageTimestamp)
        // Formats the message timestamp as day, full month name, and 12-hour time with an am/pm
        // marker.
        messageHandler?.onTeamShareCardClicked(iMessage, DateFormatter.formatTime(date, "dd MMMM, hh:mm aaa"), isSentBySelf)
    }

    private fun onGetSharedTeamClicked() {
        // Passes the fixed source label "TeamCard".
        messageHandler?.onGetSharedTeamClicked(iMessage, "TeamCard")
    }

    /**
     * Does nothing unless parentMessageVM has been set for this message.
     */
    override fun onReplyMessageClicked() {
        parentMessageVM?.let { parent ->
            messageHandler?.onReplyMessageClicked(iMessage.customType, parent.replyToMessage)
        }
    }

    override fun onReplyLongClicked(event: MotionEvent) {
        messageHandler?.onMessageLongClicked(this, event)
    }

    override fun onReplyDoubleTapped(event: MotionEvent) {
        messageHandler?.onMessageDoubleTapped(this, event)
    }

    override fun onGifPlayPauseToggle(gifState: String, mediaId: String?, mediaType: String?) {
        messageHandler?.onGifPlayToggle(gifState, mediaId, mediaType)
    }
}
