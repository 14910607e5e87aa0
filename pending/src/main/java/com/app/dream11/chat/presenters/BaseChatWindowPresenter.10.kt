package com.app.dream11.chat.presenters

import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.FlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import fonts.AppFeature
import fonts.ChatListHandler
import fonts.ContestActionHandler
import fonts.DataViewEvent
import fonts.EventTimestampTracker
import fonts.MatchUtils
import fonts.ResourceProvider
import fonts.ServiceLocatorImpl
import fonts.SocialFeature
import o.`PathInterpolatorCompat$Api21Impl`
import o.onControllableInsetsChanged

abstract class BaseChatWindowPresenter<T : IChattableVM>(
	protected val appFeature: AppFeature,
	private val socialFeature: SocialFeature,
	private val resourceProvider: ResourceProvider,
	private val chatEventHelper: ChatEventHelper,
	internal val chatWindowMessagingHelper: ChatWindowMessagingHelper
) : ServiceLocatorImpl<T>(),
	IChatWindowHandler,
	IMessageHandler,
	ChatListHandler,
	DreamRecyclerView.OnScrollListener,
	IChatInputBarHandler,
	ContestActionHandler,
	GroupChatSwipeController.IMessageSwipeHandler,
	IReactionBottomSheetListener {

	fun setMessageReply(message: ChatMessageVM, flow: String) {
		if (chatChannel == null || !canUserSendMessage()) {
			return
		}
		val iMessage = message.iMessage
		// Messages still pending or that failed to send cannot become reply targets.
		if (iMessage.getMessageState() == ChatMessageState.PENDING ||
			iMessage.getMessageState() == ChatMessageState.FAILED
		) {
			return
		}

		val replyMessage = iMessage.convertToReplyMessage() ?: return
		resetUrlData()
		chatInpurbarVM.currentReplyToMessage.set(
			ReplyToMessageVM(
				replyMessage,
				replyMessage.getSenderReply().id == user?.getUserId(),
				resourceProvider,
				null
			)
		)
		chatInpurbarVM.isInputReplyPreviewVisible().set(true)
		postDataViewEvent(DataViewEvent(22, null))
		chatEventHelper.trackMessageReplyInitiatedEvent(
			replyMessage,
			flow,
			getSourceFromFlowState()
		)
	}

	fun itemBinding() = getChatWindowVM().chatMessageItemBinding

	protected var chatChannel: IChatChannel? = null

	private var user: IChatUser? = null
	internal var isTopPaginationEnable = false

	// Loads the messages sent before the first message currently shown
	fun fetchOlderMessages(chatWindowVM: BaseChatWindowVM) {
		chatChannel?.let {
			// Uses the first item of the first section as the time anchor; nothing is fetched when
			// the list is empty.
			val firstMessage = chatWindowVM.listOfSections().firstOrNull()?.items?.firstOrNull()
			if (firstMessage != null) {
				compositeDisposable.InstrumentAction(
					chatWindowMessagingHelper.fetchMessagesBeforeTime(
						firstMessage.iMessage.messageTimestamp,
						it,
						this,
						resourceProvider,
						user?.userId ?: "",
						socialFeature.isMessageToBeDisplayedAsNormalChat()
					).Instrument {
						isPaginationMessageLoadingInProgress = true
					}
						.valueOf({
							done(chatWindowVM, it, it.reversed())
							// The flag is cleared on success and on error, so a failed page does
							// not stop later scroll pagination.
							isPaginationMessageLoadingInProgress = false
						}, {
							isPaginationMessageLoadingInProgress = false
						})
				)
			}
		}
	}

	protected var isPaginationMessageLoadingInProgress = false

	// Loads the messages sent after the last message currently shown
	fun fetchNewerMessages(chatWindowVM: BaseChatWindowVM) {
		chatChannel?.let {
			chatWindowVM.lastMessage?.let { message ->

				chatWindowMessagingHelper.fetchMessagesAfterTime(
					message.iMessage.messageTimestamp,
					it,
					this,
					resourceProvider,
					user?.userId ?: "",
					socialFeature.isMessageToBeDisplayedAsNormalChat()
				).Instrument {
					isPaginationMessageLoadingInProgress = true
				}.valueOf({
					doneForwardData(chatWindowVM, it.reversed())
				}, {
					// A failed fetch is passed on as an empty page so doneForwardData still runs.
					doneForwardData(chatWindowVM, ArrayList())
				})
			}
		}
	}

	fun updateScrollBottomButtonVisibility(isVisible: Boolean) {
		getChatWindowVM().canShowScrollBottomButton.set(isVisible)
	}

	fun isListContainsLastMessage(): Boolean {
		val latestTimestamp = chatChannel?.lastMessage?.messageTimestamp
		val listTimestamp = getChatWindowVM().messages.get()?.iMessage?.messageTimestamp
		// Also true when both timestamps are null, e.g. no channel and an empty list.
		return latestTimestamp == listTimestamp
	}

	override fun onAppUpdateRequested() {
		postDataViewEvent(DataViewEvent(31, null))
		// The progress bar is shown on subscribe and hidden on both success and error.
		appFeature
			.checkForUpdate()
			.Instrument { showHideProgressBar(true) }
			.valueOf { showHideProgressBar(false) }
			.values { showHideProgressBar(false) }
			.valueOf(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
			.`$values`(onControllableInsetsChanged.values())
			.valueOf({
				postDataViewEvent(
					ChatNavigationEvent(
						10, FlowState(FlowStates.APP_UPDATE).apply {
							putExtra("optionalupdatedata", it)
						}
					)
				)
			}, {
				postError(appFeature.mapError(it))
			})
	}

	internal var isLastPageInMemory: Boolean = false

	fun getLastMessageIndex(): Int {
		return getChatWindowVM().messages.let {
			// Counts the extra rows after the messages, e.g. 20 messages plus 1 extra gives 20; an
			// empty list with no extras gives -1.
			it.size + it.extraCount - 1
		}
	}

	override fun onRecyclerScrollStateChanged(
		newState: Int, first: Int, last: Int
	) {
		// Only one page request runs at a time; older pages load once scrolling settles (state 0)
		// and top pagination is on.
		if (!isPaginationMessageLoadingInProgress) {
			if (newState == 0 && isTopPaginationEnable) {
				//Fetch Older
				fetchOlderMessages(getChatWindowVM())
			} else if (last + 1 >= getLastMessageIndex() && !isLastPageInMemory) {
				fetchNewerMessages(getChatWindowVM())
			}
		}
	}

	override fun onRecyclerScrolled(
		dx: Int, dy: Int, lastVisiblePosition: Int, visibleItemCount: Int, totalItemCount: Int
	) {

		if (visibleItemCount != 0) {
			hideUnreadCountText()
		}

		updateScrollBottomButtonVisibility(
			lastVisiblePosition != RecyclerView.NO_POSITION &&
					(lastVisiblePosition + 5 <= getLastMessageIndex() || !isLastPageInMemory)
		)
	}

	fun sendReactionIxtelinEvent() {
		chatEventHelper.trackReactionIxtelinEvent()
	}

	override fun onContestJoinRequested(contestCardCard: ChatContestCard) {
		// Records the click time before any event is posted.
		EventTimestampTracker.record("ContestJoinClicked", System.currentTimeMillis())

		postDataViewEvent(DataViewEvent(31, null))
		joinContest(contestCardCard)
	}

	private fun joinContest(chatContestCardCard: ChatContestCard) {
		postDataViewEvent(DataViewEvent(29, chatContestCardCard))
	}

	fun sendGifMessage(
		mediaId: String,
		mediaType: String,
		mediaUrl: String,
		width: Int,
		height: Int,
		caption: String
	) {
		chatChannel?.let { channel ->
			loadInitialMessagesObservable(channel)
				.`ag$a` {
					channel.sendGifMessage(mediaId, mediaType, mediaUrl, width, height, caption)
				}.valueOf(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
				.`$values`(onControllableInsetsChanged.values())
				.InstrumentAction {
					handleMessageSentResponse(it)
				}
		}
	}

	override fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus) {
		EventTimestampTracker.record("ContestCardClicked", System.currentTimeMillis())
		chatEventHelper.trackCardClickedEvent(chatContestCard)
		postDataViewEvent(DataViewEvent(31, null))
		val data = getContestDetailsFlowState(chatContestCard, matchStatus)
		postDataViewEvent(ChatNavigationEvent(0, data))
	}

	override fun onGlContestCardClicked(
		chatContestCard: ChatContestCard,
		matchStatus: MatchStatus
	) {
		EventTimestampTracker.record("ContestCardClicked", System.currentTimeMillis())
		chatEventHelper.trackCardClickedEvent(chatContestCard)
		postDataViewEvent(DataViewEvent(31, null))
		postDataViewEvent(
			ChatNavigationEvent(
				0,
				getContestDetailsFlowState(chatContestCard, matchStatus).apply {
					// Same flow as onContestCardClicked, plus the pot info flag and the channel
					// URL, empty when there is no channel.
					putExtra("showPotInfo", true)
					putExtra("channelUrl", chatChannel?.getChannelUrl() ?: "")
				}
			)
		)
	}

	override fun onGetSharedTeamClicked(message: IMessage, selection: String) {
		EventTimestampTracker.record("PickThisTeamClicked", System.currentTimeMillis())

		teamShareEventsHelper.useThisButtonClickedEvent(message, selection)
		postDataViewEvent(DataViewEvent(31, null))
		if (!MatchUtils.isMatchDeadlinePassed(
				MatchStatus.safeValueOf(
					(message as? TeamShareCardMessage)?.teamShareCard?.match?.matchStatus
						?: "UNKNOWN__"
				)
			)
		) {
			openTeamCreate((message as TeamShareCardMessage).teamShareCard!!)
		} else {
			postDataViewEvent(
				DataViewEvent(
					203,
					"You cannot use this team once the match deadline has passed"
				)
			)
		}

	}

}
