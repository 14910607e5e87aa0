package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.chat.helpers.ChatContestCardQueryMapper
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.social.flowstates.FullImageFlowState
import com.app.dream11.ui.DreamRecyclerView

import common.AnimationViewEvent
import common.BasePresenter
import common.ChatDateFormatter
import common.DeepLinkRouter
import common.DeepLinking
import common.FlowStateResolver
import common.LinkClickListener
import common.NavigationVM
import common.ResourceProvider
import common.SocialFeature
import o.`AccessibilityEventCompat$Api19Impl`
import o.`PathInterpolatorCompat$Api21Impl`
import o.`WindowInsetsControllerCompat$Impl20`
import o.`WindowInsetsControllerCompat$Impl30$1`
import o.onControllableInsetsChanged

abstract class BaseChatWindowPresenter<T : IChattableVM> : BasePresenter<T>,
        IChatWindowHandler,
        IMessageHandler,
        DeepLinkRouter,
        GroupChatSwipeController.IMessageSwipeHandler,
        DreamRecyclerView.OnLoadMoreListener,
        IChatInputBarHandler,
        LinkClickListener,
        IReactionBottomSheetListener {
  private val chatFeature: IChatFeature
  private val deepLinkingFeature: DeepLinking
  private val socialFeature: SocialFeature
  protected val resourceProvider: ResourceProvider
  protected val chatEventHelper: ChatEventHelper
  val chatWindowMessagingHelper: ChatWindowMessagingHelper
  private var chatBackgroundTimestamp: Long = 0
  open fun getSourceNameForEvents(): String {
    return getSourceNameFromFlowState()
  }

  // Loads the contest, records the invite and posts the contest card into the channel.
  private fun getContestDataSendObservable(
          channel: IChatChannel,
          tourId: Int,
          matchId: Int,
          contestId: String,
          wlsSlug: String,
          source: String
  ): `WindowInsetsControllerCompat$Impl20`<ChatChannelMessageEvent> {
    // The contest is loaded only after the channel's initial messages have been loaded.
    return loadInitialMessagesObservable(channel)
            .`ag$a` {
              leagueListingFeature.shareContestQuery(tourId, matchId,
                      contestId, wlsSlug)
            }
            .valueOf {
              sendInviteOtherGroupUsersToContest(it, channel.getChannelUrl(), source, wlsSlug)
            }
            .`ag$a` {
              // If the slug matches no game, the card is built with the active game config.
              val game = appFeature.getGameByWlsSlug(wlsSlug) ?: appFeature.getActiveGameConfig()

              val contest = ChatContestCardQueryMapper.mapToContestModel(it.contest)
              channel.sendContestToGroup(ChatContestCardQueryMapper
                      .mapToContestCard(contest, game), false, false)
            }
  }

  private fun sendInviteOtherGroupUsersToContest(
          contestShareQuery: ContestShareQuery.Data,
          channelUrl: String?,
          source: String,
          wlsSlug: String
  ) {
    socialFeature.createInviteObservable(listOf(channelUrl), contestShareQuery.contest.inviteCode, wlsSlug)
            .valueOf {
              chatEventHelper.sendInviteEvent(contestShareQuery.contest.contestType,
                      contestShareQuery.contest.contestCategory,
                      contestShareQuery.contest.tour.id,
                      contestShareQuery.contest.match.id,
                      contestShareQuery.contest.id ?: "",
                      contestShareQuery.contest.match.startTime.time,
                      getScreenNameFromFlowState(),
                      source,
                      chatChannel?.memberCount,
                      contestShareQuery.contest.entryFee.amount)
            }.Instrument()
  }

  protected open fun sendCreatedContestInGroup(
          contestJoinInfo: ContestJoinInfo,
          channel: IChatChannel,
          contestCreationSource: String
  ) {
    // Held in the composite disposable so the request is disposed along with the presenter.
    getCompositeDisposable().InstrumentAction(
            getContestDataSendObservable(channel, contestJoinInfo.tourId,
                    contestJoinInfo.matchId,
                    contestJoinInfo.contestId,
                    contestJoinInfo.wlsSlug,
                    contestCreationSource)
                    .valueOf(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
                    .values(`AccessibilityEventCompat$Api19Impl`<Throwable> { showHideProgressBar(false) })
                    .valueOf { showHideProgressBar(false) }
                    .`$values`(onControllableInsetsChanged.values())
                    .valueOf({ event ->
                      handleMessageSentResponse(event)
                      showHideProgressBar(false)
                      // The progress bar is hidden on every path, but the success message appears
                      // only for MESSAGE_SENT.
                      if (event.event == MessageEvent.MESSAGE_SENT) {
                        postSuccessMessage(resourceProvider.getString(R.string.contest_has_been_shared))
                      }
                    }, { error ->
                      showHideProgressBar(false)
                      // An ErrorModel carries its own message text; any other throwable is turned
                      // into text by mapError.
                      if (error is ErrorModel) {
                        postError(error.getError()
                                .getMsgText())
                      } else {
                        postError(leagueListingFeature.mapError(error))
                      }
                    }))
  }

  /**
   * A long press copies the link instead of opening it and confirms with a toast.
   */
  override fun onLinkLongClicked(url: String) {
    chatFeature.copyGroupInfo(url)
    chatFeature.showToastAtCenterOfScreen(resourceProvider.getString(R.string.link_copied))
  }

  fun openUserFullProfile(userId: Int) {
    chatEventHelper.trackFullProfileEvent(getSourceNameForEvents())
    // The animation event is posted before the navigation event, in the same order as when an
    // image is opened.
    postDataViewEvent(AnimationViewEvent(31, null))
    val profileFlowState = ProfileHolderFlowState(userId,
            "",
            getSourceNameForEvents())
    postDataViewEvent(ChatNavigationEvent(5,
            profileFlowState))
  }

  // Links to the app's own site are resolved through deep linking; others map straight to a flow state.
  fun getFlowStateForUrl(url: String): `WindowInsetsControllerCompat$Impl20`<FlowState> {
    return if (url.startsWith("https://www.fantasyapp.example/")) {
      deepLinkingFeature.getDeepLinkData(url)
              .`$values`(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
              .valueOf(onControllableInsetsChanged.values())
    } else {
      `WindowInsetsControllerCompat$Impl20`.valueOf(FlowStateResolver.getFlowStateForUrl(url, ""))
    }
  }
var chatChannel: IChatChannel? = null
  fun resetUrlData() {
    getChatInpurbarVM().currentUrlPreview.set(null)
    currentUrl = null
    // Disposing also drops any pending preview request, so a preview for an old URL can't arrive
    // after the reset. It does nothing if no request exists.
    urlPreviewDisposable?.dispose()
  }

  fun updateTypingStatus(
          chatWindowVM: BaseChatWindowVM,
          typingMembers: List<String>
  ) {
    // The plural form is picked by member count, for example 1 typing member versus 3. An empty
    // list clears the indicator.
    if (typingMembers.isNotEmpty()) {
      chatWindowVM.setTypingIndicatorText(resourceProvider
              .getQuantityString(R.plurals.people_are_typing, typingMembers.size,
                      chatWindowMessagingHelper.getTypingIndicator(typingMembers, resourceProvider)))
    } else {
      chatWindowVM.setTypingIndicatorText("")
    }
  }

  private fun getTypingIndicatorText(typingMembers: List<String>): String {
    return chatWindowMessagingHelper.getTypingIndicator(typingMembers, resourceProvider)
  }

  override fun onSendTextMessageRequested(
          message: String,
          navigationVM: NavigationVM?
  ) {
    // Empty or whitespace-only input is ignored and the draft is left as it is. After a send, the
    // draft is cleared so the sent text isn't restored later.
    if (!message.isBlank()) {
      sendTextMessage(message, navigationVM)
      chatChannel?.setMessageDraft("")
    }
  }

  fun getScreenNameFromFlowState(): String {
    val flowState = flowState
    if (flowState != null && flowState.containsKey("screen")) {
      // The "screen" extra must hold a String when present, or this cast throws. A missing key or
      // a null flow state gives "".
      return flowState.getExtra("screen") as String
    }
    return ""
  }

  fun onStop() {
    // Recorded before the draft is saved, so the time the chat went to the background is kept even
    // if saving the draft fails.
    chatBackgroundTimestamp = System.currentTimeMillis()
    saveUnsentMessagesIfAny()
  }

  private fun saveUnsentMessagesIfAny() {
    // A null typed text is saved as an empty draft, which overwrites any earlier draft.
    chatChannel?.setMessageDraft(getChatInpurbarVM().typedText ?: "")
  }

  override fun onChatImageClicked(imagePath: String, iMessage: IMessage) {
    val senderName = iMessage.senderName
    val imageTime = String.format("%s, %s",
            ChatDateFormatter.getDayLabel(iMessage.messageTimestamp,
                    resourceProvider.getString(2131887681),
                    resourceProvider.getString(2131887766)),
            iMessage.readableTimestamp)
    val message = iMessage.message
    val fullImageFlowState = FullImageFlowState(imagePath, senderName, imageTime, message)
    chatEventHelper.sendImageOpenedEvent(iMessage.senderId)
    postDataViewEvent(AnimationViewEvent(31, null))
    postDataViewEvent(ChatNavigationEvent(11, fullImageFlowState))
  }

  fun getChatSource(): String {
    // Only OneToOneChatWindowPresenter reports "DM"; every other presenter, including any other
    // subclass, reports "group_chat".
    if (this is OneToOneChatWindowPresenter) {
      return "DM"
    }
    return "group_chat"
  }

  private var urlPreviewDisposable: `WindowInsetsControllerCompat$Impl30$1`? = null
  private var currentUrl: String? = null
}
