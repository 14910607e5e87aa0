package com.app.dream11.chat.presenters

import androidx.databinding.ObservableList
import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.ReactLeagueDetail
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionModel
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.WritableNativeMap
import common.BasePresenter
import common.DataViewEvent
import common.IChatActionHandler
import common.IChatMediaHandler
import common.LeagueListingFeature
import common.MatchStatusUtils
import common.RNEvent
import common.RNEventEmitter
import common.ReactBridgeFeature
import common.Reaction
import common.SectionedObservableList
import common.SocialFeature
import common.TimerUtils
import o.`WindowInsetsControllerCompat$Impl20`
import o.onControllableInsetsChanged
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

abstract class BaseChatWindowPresenter<T : IChattableVM?> : BasePresenter<T>(), IChatWindowHandler, IMessageHandler, IChatMediaHandler, GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.Listener, IChatInputBarHandler, IChatActionHandler, IReactionBottomSheetListener {
    private var chatChannel: IChatChannel? = null
    private var isChatMinimiseClicked = false
    private val leagueListingFeature: LeagueListingFeature
    private val socialFeature: SocialFeature
    private val reactBridgeFeature: ReactBridgeFeature
    private val chatEventHelper: ChatEventHelper
    private var isGroupLeaderBoardDeeplink = false
    private val chatWindowMessagingHelper: ChatWindowMessagingHelper
    private val messageMap = HashMap<Long?, Long?>()
    private var longPressedMessage: ChatMessageVM? = null
    override fun onTeamShareCardClicked(message: IMessage, sharedDateFormatted: String, isUserSharedCard: Boolean) {
        TimerUtils.startTimer("TeamShareCardClicked", System.currentTimeMillis())
        teamShareEventsHelper.trackTeamCardClickedEvent(message, isUserSharedCard)
        postDataViewEvent(DataViewEvent(31, null))
        // Callers must pass a TeamShareCardMessage whose team card is non-null; otherwise the cast
        // or `!!` throws.
        val teamShareCard: TeamShareCardModel = (message as TeamShareCardMessage).getTeamShareCard()!!
        var fromScreen = "chat_window"
        // With no channel yet, the source stays "chat_window".
        if (chatChannel?.isGroupChannel() == true) {
            fromScreen = "group_chat_window"
        }
        val state = SharedTeamPreviewFlowState(
            teamShareCard.getMatch().getSite(),
            teamShareCard.getMatch().getTour().getId().toInt(),
            teamShareCard.getMatch().getId(),
            fromScreen,
            teamShareCard.getId(),
            sharedDateFormatted,
            message.getSenderId(),
            chatChannel?.getChannelUrl())
        postDataViewEvent(DataViewEvent(31, null))
        postDataViewEvent(ChatNavigationEvent(9, state))
    }

    private fun openSharedTeamPreview(state: SharedTeamPreviewFlowState) {
        postDataViewEvent(DataViewEvent(31, null))
        // The source is always replaced with "chat_window", even for group channels, unlike
        // onTeamShareCardClicked.
        val newState: SharedTeamPreviewFlowState = state.copy(source = "chat_window")
        postDataViewEvent(ChatNavigationEvent(9, newState))
    }

    override fun trackTeamCardLoaded(message: IMessage, isUserSharedCard: Boolean) {
        teamShareEventsHelper.trackTeamCardLoadedEvent(message, isUserSharedCard)
    }

    private fun getContestDetailsFlowState(card: ChatContestCard, status: MatchStatus): FlowState {
        // After round lock the post-lock parameter set is used; only the pre-lock path adds the
        // "isPostRoundLock" extra.
        return if (MatchStatusUtils.isPostRoundLock(status)) handleContestDetailPostRLRN(card) else handleContestDetailPreRLRN(card)
    }

    private fun handleContestDetailPreRLRN(card: ChatContestCard): FlowState {
        //Added extras for preRLRN league detail screen
        val contestDetailRnParams: MutableMap<String, Serializable> = ContestNavUtils.getContestDetailRnParams(ReactLeagueDetail(
            card.getMatch().getTour().getTourId(), card.getMatch().getMatchId(), card.getMatch().getContestCardMetaInfo().getId(),
            card.getMatch().getWlsSlug(),
            socialFeature.getUserId(),
            socialFeature.isDreamTeamEnabled(),
            socialFeature.isUserLoggedIn(),
            !socialFeature.isOnBoarding(),
            !socialFeature.isOnBoarding(),
            socialFeature.getGameId(),
            leagueListingFeature.getDeviceInfo()))
        // The map holds non-null Serializable values, so a missing channel becomes an empty URL
        // rather than null.
        contestDetailRnParams.put("channelUrl", chatChannel?.getChannelUrl() ?: "")
        contestDetailRnParams.put("shouldShowCCNavFAB", false)
        val flowState = FlowState(FlowStates.LEAGUE_DETAILS, null, card.getMatch().getWlsSlug())
        flowState.putAllExtras(contestDetailRnParams)
        flowState.putExtra("isPostRoundLock", false)
        return flowState
    }

    private fun handleContestDetailPostRLRN(card: ChatContestCard): FlowState {
        //Added extras for postRLRN league detail screen
        val contestDetailPostRLRNParams: MutableMap<String, Serializable> = ContestNavUtils.getContestDetailPostRLRNParams(
            card.getMatch().getWlsSlug(),
            card.getMatch().getMatchId(),
            card.getMatch().getTour().getTourId(),
            card.getMatch().getContestCardMetaInfo().getId(),
            card.getMatch().getContestCardMetaInfo().getCategory() ?: ContestCategory.UNKNOWN__.getRawValue(),
            "Chat Window"
        )
        contestDetailPostRLRNParams.put("shouldShowCCNavFAB", false)
        val flowState = FlowState(FlowStates.LEAGUE_DETAILS, null, card.getMatch().getWlsSlug())
        flowState.putAllExtras(contestDetailPostRLRNParams)
        return flowState
    }

    override fun onGIFLoadingResponse(mediaId: String, e: Throwable?) {
        // Both a null throwable and a null localized message are reported as an empty string.
        val errorMessage = e?.getLocalizedMessage() ?: ""
        chatEventHelper.sendGifLoadingFailedEvent(mediaId, errorMessage)
    }

    override fun onGifPlayToggle(gifState: String, mediaId: String?, creativeId: String?) {
        chatEventHelper.trackMediaAutoPlayTriggered(gifState, mediaId, creativeId)
    }

    override fun onMessageReactionClicked(vm: ChatMessageVM, itemVM: ChatReactionItemVM) {
        // Taps are ignored while reactions are disabled; tapping one's own reaction removes it,
        // any other adds or updates it.
        if (socialFeature.isChatReactionEnabled()) {
            val reaction: Reaction? = itemVM.getReaction().get()
            if (reaction != null) {
                if (itemVM.isSelfReaction().get()) {
                    removeReaction(vm, reaction.getReactionKey(), "reaction")
                } else {
                    checkForReactionAddOrUpdate(vm, reaction, "reaction")
                }
            }
        }
    }

    override fun openReactionBottomSheet(vm: ChatMessageVM) {
        postDataViewEvent(DataViewEvent(31, null))
        // The safe cast yields null unless the reaction list exists and is an ArrayList; then no
        // event is sent and no sheet opens, though the event posted just above has already gone
        // out.
        val reactionMutableList: ArrayList<ChatReactionModel>? = vm.getReactions().getReactionData()?.getReactionModelList() as? ArrayList<ChatReactionModel>
        if (reactionMutableList != null) {
            chatEventHelper.sendChatReactionLongPressEvent(vm.getIMessage().getMessageId(), vm.getIMessage().getSenderId())
            // A missing sender id falls back to "0". `isGroupChannel() == false` is true only when
            // a channel exists and is not a group, so a null channel passes false.
            postDataViewEvent(DataViewEvent(1003, ChatReactionViewAllBottomSheetFlowState(vm.getIMessage().getMessageId(), (flowState as BaseChatFlowState).getChatUrl(), vm.getIMessage().getSenderId() ?: "0", reactionMutableList, isGroupChannel() == false)))
        }
    }

    fun sendMediaTypeSelectedEvent(mediaType: String) {
        chatEventHelper.trackMediaTypeSelected(mediaType)
    }

    override fun onAdminMessageCTAClicked(url: String, id: String?) {
        openScreenUsingDeeplink(url, "system_message_cta")
        chatEventHelper.trackSystemMessageCTAClicked(id)
    }

    fun sendSearchTagSelectedEvent(mediaType: String, searchType: String, searchKeyword: String, position: Int) {
        chatEventHelper.trackSearchTagSelected(mediaType, searchType, searchKeyword, position)
    }

    fun setGroupLeaderBoardDeeplink(groupLeaderBoardDeeplink: Boolean) {
        isGroupLeaderBoardDeeplink = groupLeaderBoardDeeplink
    }

    /**
     * Derived from the same flag as chatRetentionType: "minimise" pairs with 2, "backbutton" with
     * 1.
     */
    val chatCloseSelection: String
        get() = if (isChatMinimiseClicked) "minimise" else "backbutton"

    fun resolveMinimizePromise(toMinimise: Boolean) {
        // Copied to a local so the nullable property can be smart-cast; with no channel no
        // navigation event is emitted.
        val chatChannel = this.chatChannel
        if (chatChannel != null) {
            val event = WritableNativeMap()
            event.putString("channelName", chatChannel.getChannelName())
            event.putString("coverUrl", chatChannel.getChannelProfileUrl())
            event.putString("customType", if (chatChannel.isGroupChannel()) "GROUP_CHAT" else "DM")
            event.putString("channelUrl", chatChannel.getChannelUrl())
            event.putBoolean("chatToMinimise", toMinimise)
            RNEventEmitter.emitEvent(DreamApplication.getInstance().getReactContext(), "CONTEST_CHAT_NAVIGATION", RNEvent.Payload.MapPayload(event), true)
        }
    }

    val chatRetentionType: Int
        get() = if (isChatMinimiseClicked) 2 else 1

    /**
     * Returns null until a channel is set, which is why callers compare against true or false.
     */
    fun isGroupChannel(): Boolean? {
        return chatChannel?.isGroupChannel()
    }

    fun updateJoinedContests() {
        leagueListingFeature.refreshJoinedContests()
    }

    /**
     * Falls back to 0 members and, below, an empty type while no channel is set.
     */
    val channelMemberCount: Int
        get() = chatChannel?.getMemberCount() ?: 0

    val channelType: String
        get() = chatChannel?.getChannelType() ?: ""

    fun updateCurrentContestJoinedCardData() {
        val baseChatWindowVM: BaseChatWindowVM? = pageVM?.getBaseChatWindowVM()
        // Card data is updated only when both the window VM and its section list exist.
        if (baseChatWindowVM != null) {
            val messages: ObservableList<Pair<ChatMessageSectionKey?, ChatMessageVM?>?>? = baseChatWindowVM.listOfSections()
            if (messages != null) {
                getCompositeDisposable().InstrumentAction(dynamicContestCardHelper.updateCurrentContestJoinedCardData(messages))
            }
        }
    }

    override fun onKeyboardBackClick() {
        postDataViewEvent(DataViewEvent(1002, true))
    }

    fun onReactionPopUpDismiss() {
        // Read once into a local because the property is a mutable var.
        val longPressedMessage = this.longPressedMessage
        if (longPressedMessage != null) {
            longPressedMessage.isMessageHighlight()?.set(false)
        }
        // The highlight is cleared before the reference is dropped; nulling it first would leave
        // the message highlighted.
        getChatWindowVM().getShouldShowReaction().set(false)
        this.longPressedMessage = null
    }

    fun onActionModeCopyMessage() {
        val longPressedMessage = this.longPressedMessage
        // These action-mode handlers do nothing when no message is long-pressed.
        if (longPressedMessage != null) {
            copyMessage(longPressedMessage.getIMessage())
        }
    }

    fun onActionModeReplyMessage() {
        val longPressedMessage = this.longPressedMessage
        if (longPressedMessage != null) {
            setMessageReply(longPressedMessage, "long_press")
        }
    }

    fun onActionModeReportMessage() {
        val longPressedMessage = this.longPressedMessage
        if (longPressedMessage != null) {
            showReportMessageAlert(longPressedMessage.getIMessage())
        }
    }

    fun onActionModeUseThisTeamClick() {
        val longPressedMessage = this.longPressedMessage
        if (longPressedMessage != null) {
            onGetSharedTeamClicked(longPressedMessage.getIMessage(), "long_press")
        }
    }

    override fun removeReaction(messageId: Long, reactionKey: String?) {
        // A reaction is removed only when the message id maps to a non-null value in messageMap;
        // ids without an entry are ignored, which also keeps the `!!` below from throwing.
        if (reactionKey != null && messageMap[messageId] != null) {
            val messages: SectionedObservableList<ChatMessageSectionKey?, ChatMessageVM?>? = getChatWindowVM().getMessages()
            // `second` is the view model found for the mapped value; when it is null the reaction
            // is not removed.
            val messageVM: ChatMessageVM? = chatWindowMessagingHelper.getMessageIndex(messages, messageMap[messageId]!!).second
            if (messageVM != null) {
                removeReaction(messageVM, reactionKey, "reaction_bottom_sheet")
            }
        }
    }

    open fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {}
    private fun rnJoinCallbackForUiUpdate() {
        // Only RNJoinFeatureUpdate instances are forwarded to the view; other feature updates are
        // dropped.
        getCompositeDisposable().InstrumentAction(reactBridgeFeature.subscribeFeatureUpdate().`$values`(onControllableInsetsChanged.values()).InstrumentAction({ update: FeatureUpdate? -> if (update is RNJoinFeatureUpdate) postDataViewEvent(DataViewEvent(1004, update)) }))
    }

    fun hideProgressBarIfVisible() {
        showHideProgressBar(false)
    }

    // The new tag is shown until it has been counted five times
    private fun shouldShowNewTag(): Boolean {
        val newTagCount: Int = socialFeature.getNewTagCount()
        // Worked example: a stored count of 4 is bumped to 5 and the tag still shows; on the next
        // call 5 > 4, so it returns false and the count is no longer written, leaving it at 5.
        return if (newTagCount > 4) {
            false
        } else {
            socialFeature.setNewTagCount(newTagCount + 1)
            true
        }
    }

    protected open fun canUserSendMessage(): Boolean {
        // Sending is allowed by default; subclasses override to block it.
        return true
    }

    protected open fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {}
    /**
     * `!= true` treats a missing channel as one-to-one, so canned text can apply before the
     * channel is set.
     */
    val isOneToOneChannelWithCannedText: Boolean
        get() = isGroupChannel() != true && socialFeature.isCannedTextEnabled()

    abstract fun getVM(): T
    protected open fun openGroupLeaderboard(source: String, id: Int, rank: Int?, avatarUrl: String?, status: RankChange?, selection: String, pageSourceFlag: Int, isBadgeRedDotVisible: Int?): Boolean {
        return false
    }
    abstract val channelObservable: `WindowInsetsControllerCompat$Impl20`<IChatChannel?>?
    abstract fun onChannelError(throwable: Throwable?)
}
