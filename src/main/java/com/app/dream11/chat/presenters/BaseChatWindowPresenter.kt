/*
 * Runs one chat window: it connects the chat user, loads the channel that a subclass supplies
 * through getChannelObservable, fills the window's sectioned message list and keeps that list live
 * from the message, reaction, typing, channel and connection event streams. A load goes
 * postPageVM, loadChannel, connectChat, getChannelObservable, onChannelLoaded, then the
 * onChannelReady hook, and loadInitialMessages subscribes the live streams after its first
 * success. The shared state is messageMap, pendingMessageVMMap (a message's local id from PENDING
 * until it is sent or fails), isLastPageInMemory and isPaginationMessageLoadingInProgress.
 * Subscriptions tied to the loaded channel go in chatCompositeDisposable, which each reload
 * empties, while user actions use the presenter's own compositeDisposable. Taps become ViewEvent
 * or ChatNavigationEvent posts for the view to act on.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.helpers.AutomaticContestHelper
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.chat.ui.GroupChatSwipeController
import fonts.BasePresenter
import fonts.TimeProvider
import common.PopupItemClickListener as MenuHandler
import common.ResourceProvider
import o.SocialManager as SocialFeature
import shared.LeagueListingFeature
import common.UrlPreviewService as LinkPreviewFeature
import o.AppStateManager as AppFeature
import o.AppStateManager as ReactBridgeFeature
import o.DeepLinkHandler as DeepLinkingFeature
import o.KeyboardBackListener
import java.util.HashMap
import io.reactivex.disposables.CompositeDisposable
import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.helpers.ChatEvent
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.BaseChatMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.serialize
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionModel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.chat.viewmodels.UrlPreviewVM
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import common.ViewEvent
import common.MessageSections
import common.MessageSection
import o.RankFormatter
import common.UrlHelper
import common.ReactEventEmitter
import common.RNEvent
import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.WritableNativeMap
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareEventsHelper
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.matchpicker.flowstate.MatchPickerFlowState
import com.app.dream11.social.flowstates.FullImageFlowState
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.helpers.ChatContestCardQueryMapper
import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.ReactLeagueDetail
import common.MatchStatusUtils
import fonts.PerformanceTracker
import fonts.MatchUtils
import o.DateFormatter
import o.UrlUtils
import common.DateHelper
import common.NavigationVM
import common.FlowIdProvider
import o.LinkPreview as UrlPreview
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import android.view.MotionEvent
import common.ChatReaction as ReactionOption
import common.TextHelper
import common.PopupMenuItem
import io.reactivex.Observable
import androidx.databinding.ObservableList
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.dream11.AppConstants
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.teamselection.CreateTeamFlowState
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import java.util.ArrayList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Subclasses supply the page view model through getVM, the channel stream through
 * getChannelObservable and error handling through onChannelError, and may override the hooks
 * onChannelReady, onChannelEvents, canUserSendMessage and openGroupLeaderboard, whose base
 * versions do nothing or return a fixed value.
 */
abstract class BaseChatWindowPresenter<T : IChattableVM>(
  protected val chatFeature: IChatFeature,
  protected val linkPreviewFeature: LinkPreviewFeature,
  protected val deepLinkingFeature: DeepLinkingFeature,
  val leagueListingFeature: LeagueListingFeature,
  protected val appFeature: AppFeature,
  val socialFeature: SocialFeature,
  val resourceProvider: ResourceProvider,
  private val reactBridgeFeature: ReactBridgeFeature
) : BasePresenter<T>(),
  IChatWindowHandler,
  IMessageHandler,
  GroupChatSwipeController.IMessageSwipeHandler,
  DreamRecyclerView.ScrollListener,
  IChatInputBarHandler,
  MenuHandler,
  IReactionBottomSheetListener, KeyboardBackListener {

  /**
   * Keyed by a message's local id. handleMessageSentEvent adds the row when the PENDING event
   * arrives, and onMessageSent or onMessageSentError updates that same row object and then removes
   * the key, so the key is gone whatever the outcome.
   */
  val pendingMessageVMMap: HashMap<String, ChatMessageVM> = HashMap()
  /**
   * Built empty of a channel; setChatChannel hands it the channel once one loads, so events sent
   * before that carry no channel.
   */
  val chatEventHelper = ChatEventHelper(appFeature)
  val chatWindowMessagingHelper = ChatWindowMessagingHelper()
  /**
   * Created only on first use by the contest and leaderboard checks, so windows that never reach
   * those checks never build it.
   */
  private val automaticContestHelper by lazy { AutomaticContestHelper() }
  /**
   * lazy takes this provider as its initializer function. The helper it yields is used only by
   * updateCurrentContestJoinedCardData.
   */
  private val dynamicContestCardHelper by lazy(DynamicContestCardHelperProvider())

  // A disposed composite cannot take new subscriptions, so a fresh one is handed out instead.
  private var chatCompositeDisposable: CompositeDisposable = CompositeDisposable()
    get() {
      if (field.isDisposed) field = CompositeDisposable()
      return field
    }

  /**
   * Makes sure the live message, reaction and chat-data streams are subscribed once per channel
   * load. clearDataIfAny sets it back to false when the previous subscriptions are thrown away.
   */
  private var isLiveEventsSubscribed = false

  /**
   * True when the list holds the newest page of the channel. While it is false, incoming live
   * messages are not appended, the scroll-bottom button stays visible, and each send first reloads
   * the newest page.
   */
  var isLastPageInMemory = true

  /**
   * flag for marking if channel is initial loading
   */
  var isInitialLoading = true
    /**
     * The performance view events at the start and end of a load are posted only while this is
     * true, and it turns false only after the first successful initial load, so a failed first
     * load keeps it true for the retry.
     */
    private set
  /**
   * Maps a message id to the value that getMessageIndex uses to find the message's row; reply
   * lookup feeds that same function a message timestamp. The list is cleared whenever the messages
   * are cleared, so stale ids cannot resolve to rows that are gone.
   */
  val messageMap: HashMap<Long, Long> = HashMap()
  var chatChannel: IChatChannel? = null
    private set
  var user: IChatUser? = null
    private set
  var currentUrl: String? = null
    private set
  /**
   * Read by chatCloseSelection and chatRetentionType to tell a minimise apart from a back press.
   */
  protected var isChatMinimiseClicked = false
  // Made for the channel open now, whose url the team-share card events carry.
  private val teamShareEventsHelper: TeamShareEventsHelper
    get() = TeamShareEventsHelper(socialFeature, chatChannel)
  /**
   * Kept outside chatCompositeDisposable, so clearDataIfAny and onDestroy dispose it on their own.
   */
  private var channelEventDisposable: Disposable? = null
  /**
   * Counts only MESSAGE_SENT responses seen in handleMessageSentResponse; onDestroy sets it back
   * to zero.
   */
  var numberOfMessagesSent: Int = 0
    private set
  var chatOpenedTimestamp: Long = 0
  /**
   * Holds the preview fetch in flight; resetUrlData disposes it so a late response cannot show a
   * preview for text that has since changed.
   */
  var urlPreviewDisposable: Disposable? = null

  protected fun shouldShowGlEntryPoint(): Boolean {
    // Defers entirely to the automatic contest helper for the current channel, which may still be
    // null.
    return automaticContestHelper.shouldStartAutomaticContestFeature(chatChannel)
  }

  /**
   * Both conditions must hold: if the group limit were 50, a 50-member group passes when the
   * leaderboard flag is on, and a 51-member group fails whatever the flag.
   */
  fun isGroupLeaderBoardEnable(members: Int): Boolean {
    return members <= socialFeature.getMaxGroupMemberCount() &&
        socialFeature.isGroupLeaderboardV3Enabled()
  }

  fun shouldShowNotification(groupId: String): Boolean {
    return automaticContestHelper.shouldShowNotification(groupId, chatChannel)
  }

  /**
   * Reads pageVM on every access, so it works only after postPageVM has stored the page view
   * model.
   */
  val chatWindowVM: BaseChatWindowVM
    get() = pageVM.baseChatWindowVM

  protected val chatInpurbarVM: ChatWindowInputBarVM
    get() = pageVM.chatInputbarVM()

  /**
   * Keeps the event helper pointed at the same channel as the presenter, so analytics always carry
   * the channel now shown.
   */
  private fun setChatChannel(chatChannel: IChatChannel) {
    this.chatChannel = chatChannel
    chatEventHelper.chatChannel = chatChannel
  }

  var isGroupLeaderBoardDeeplink = false
    private set
  var isPaginationMessageLoadingInProgress = false
  var isTopPaginationEnable = false
  /**
   * -1 means the window has not gone to the background since the last check. onStop sets it to the
   * current time, and checkForMessageChanges uses it and then resets it.
   */
  private var chatBackgroundTimestamp: Long = -1

  /**
   * Set by a long click or double tap and cleared by onReactionPopUpDismiss. The reaction picker
   * and the action-mode handlers act on this message.
   */
  var longPressedMessage: ChatMessageVM? = null
    private set

  val presenterDisposable: CompositeDisposable
    get() = compositeDisposable

  /**
   * Only a GroupChatFlowState can turn the leaderboard deep-link flag on; any other flow state, or
   * none, leaves it false.
   */
  override fun initializeVM(): T? {
    val currentFlowState = flowState
    val groupFlowState = if (currentFlowState is GroupChatFlowState) {
      currentFlowState
    } else {
      null
    }
    isGroupLeaderBoardDeeplink = groupFlowState?.isOpenGroupLeaderBoard() ?: false
    val vm = getVM()
    // Taken when the view model is built, before any channel load starts.
    chatOpenedTimestamp = currentTime
    return vm
  }

  override fun postPageVM(pageVM: T) {
    // The base call comes first because chatWindowVM reads pageVM, which is needed by the reaction
    // list below.
    super.postPageVM(pageVM)
    loadChannel(pageVM.baseChatWindowVM)
    chatWindowVM.reactions.addAll(socialFeature.getReactionList())
    // Subscribed once per page, in the presenter's own disposable, so it lives on through channel
    // reloads.
    rnJoinCallbackForUiUpdate()
  }

  val currentTime: Long
    get() = TimeProvider.now()

  fun getChatWindowVM(vm: T): BaseChatWindowVM? {
    return vm.baseChatWindowVM
  }

  /**
   * Tears down the connection and every piece of list and input state before reloading, so the
   * reloaded channel starts from an empty list, an empty map and no reply or link preview.
   */
  fun refreshChannel() {
    chatFeature.disconnectChat()
    chatInpurbarVM.typedText = ""
    resetUrlData()
    chatWindowVM.clearMessages()
    messageMap.clear()
    chatInpurbarVM.resetReplyMessage()
    loadChannel(chatWindowVM)
  }

  /**
   * The channel's listeners go first, then the channel-event subscription, then every
   * channel-scoped stream. The composite is disposed, not just cleared, so its getter hands the
   * next add a fresh container.
   */
  private fun clearDataIfAny() {
    //Clear data listener which we add
    chatChannel?.destroyChannel()
    //Clear event listener for channel
    channelEventDisposable?.dispose()
    //clear disposable for the channel
    chatCompositeDisposable.clear()
    chatCompositeDisposable.dispose()
    // Lets the next successful initial load subscribe the live streams again.
    isLiveEventsSubscribed = false
  }

  /**
   * Without an initialised chat SDK nothing is connected; the window shows its error state and the
   * progress bar is hidden.
   */
  fun loadChannel(pageVM: BaseChatWindowVM) {
    if (!socialFeature.isSendbirdInitialised()) {
      pageVM.shouldShowErrorState.set(true)
      showHideProgressBar(false)
      return
    }
    // Runs before the new chain is added, so the connection subscription below goes into the fresh
    // composite made by the getter rather than the one just disposed.
    clearDataIfAny()
    // The progress bar shows while connecting and hides as soon as the user arrives, before the
    // subclass's channel stream runs. Each user emitted triggers a new channel fetch through
    // flatMap, and any failure in the chain goes to ChannelLoadFailed.
    chatCompositeDisposable.add(
        chatFeature.connectChat()
            .doOnSubscribe {
              showHideProgressBar(true)
            }
            .doOnNext { chatUser: IChatUser ->
              user = chatUser
            }
            .doOnNext {
              showHideProgressBar(false)
            }
            .flatMap { getChannelObservable() }
            .subscribe({
              onChannelLoaded(it, pageVM)
            }, {
              ChannelLoadFailed(this, pageVM).invoke(it)
            }))
  }

  fun getSourceFromFlowState(): String {
    // Falls back to an empty string when there is no flow state.
    return flowState?.flowState?.toString() ?: ""
  }

  fun onChannelLoaded(
      chatChannel: IChatChannel, pageVM: BaseChatWindowVM) {
    // The channel is stored before the hook runs, so onChannelReady and everything it calls can
    // read chatChannel.
    setChatChannel(chatChannel)
    onChannelReady(chatChannel, pageVM)
  }

  /**
   * isHardRefresh is used when the list is reloaded from the scroll-bottom button: the bottom
   * loader and a scroll to the bottom stand in for the full-screen progress, and a failure only
   * stops the loader instead of showing the error state.
   */
  fun loadInitialMessages(
      chatChannel: IChatChannel,
      baseChatWindowVM: BaseChatWindowVM, isHardRefresh: Boolean = false
  ) {
    chatCompositeDisposable.add(
        chatChannel.initializeChannel().doOnSubscribe {
          if (isInitialLoading) {
            postDataViewEvent(ViewEvent(401, null))
          }
          // Stays set until onInitialLoadMessageSuccess or the error branch clears it, which stops
          // scroll pagination from starting during the load.
          isPaginationMessageLoadingInProgress = true
          if (isHardRefresh) {
            scrollToBottom()
            chatWindowVM.bottomPaginationVM.setLoading(true)
          }
        }.flatMap {
          // initializeChannel reports false as a plain value; turning it into an error sends that
          // case down the same failure branch as a thrown error.
          if (it) {
            chatWindowMessagingHelper.fetchInitialMessages(
                chatChannel, this,
                user?.userId ?: "",
                resourceProvider,
                socialFeature.isMessageToBeDisplayedAsNormalChat(), true
            )
          } else {
            Observable.error<List<ChatMessageVM>>(Throwable())
          }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              if (isInitialLoading) {
                postDataViewEvent(ViewEvent(402, null))
              }
              if (!isHardRefresh) {
                showHideProgressBar(false)
              } else {
                chatWindowVM.bottomPaginationVM.setLoading(false)
              }
              onInitialLoadMessageSuccess(it)
              // The live streams are subscribed only the first time a load succeeds for this
              // channel; later hard refreshes reuse them instead of adding duplicate listeners.
              if (!isLiveEventsSubscribed) {
                subscribeMessageEvent()
                subscribeMessageReactionEvent()
              }
              // Has to run before isInitialLoading becomes false, because stopPerformanceEvent
              // posts only while that flag is still true.
              stopPerformanceEvent()
              if (!isLiveEventsSubscribed) subscribeForChatEvent()
              isLiveEventsSubscribed = true
              isInitialLoading = false
            }, {
              if (isInitialLoading) {
                postDataViewEvent(ViewEvent(402, null))
              }
              isPaginationMessageLoadingInProgress = false
              if (!isHardRefresh) {
                showHideProgressBar(false)
                baseChatWindowVM.shouldShowErrorState.set(true)
              } else {
                baseChatWindowVM.bottomPaginationVM.setLoading(false)
              }
              it.printStackTrace()
              // Only failures of type ErrorModel are logged with the chat url; every failure is
              // still shown to the user through appFeature.mapError.
              if (it is ErrorModel) {
                chatEventHelper.sendMessageLoadFailedEvent(
                    it,
                    (flowState as? BaseChatFlowState)?.chatUrl
                )
              }
              postError(appFeature.mapError(it))
              stopPerformanceEvent()
            })
    )
  }

  private fun stopPerformanceEvent() {
    // Posts the closing performance event only during the first load, matching the opening event
    // in loadInitialMessages.
    if (isInitialLoading) {
      postDataViewEvent(ViewEvent(403, null))
    }
  }

  fun subscribeMessageEvent() {
    chatCompositeDisposable.add(
        chatFeature.subscribeMessageEvents().subscribe({
          // Messages for other channels are ignored, and so are messages that arrive while an
          // older page is shown, because appending them would leave a gap in the list.
          if (it.channelUrl == chatChannel?.channelUrl && isLastPageInMemory) {
            // Reading them here keeps the unread count at zero for messages the user sees arrive.
            markMessagesAsRead()
            val messageVM = chatWindowMessagingHelper.getMessageVM(
                it.newMessage,
                this, resourceProvider, user?.userId ?: ""
            )
            addListOfMessages(listOf(messageVM), ListDirection.BOTTOM, chatWindowVM, false)
          }
        })
    )
  }

  private fun subscribeForChatEvent() {
    // chatDataEvents may be null, in which case nothing is subscribed. Only MESSAGE_FILL batches
    // are turned into rows and appended at the bottom.
    chatChannel?.chatDataEvents?.subscribe({
      if (it.event == ChatEvent.MESSAGE_FILL) {
        markMessagesAsRead()
        addListOfMessages(
            chatWindowMessagingHelper.convertToMessageVM(
                it.messages, this,
                resourceProvider, user?.userId ?: ""
            ), ListDirection.BOTTOM, chatWindowVM, false
        )
      }
    })?.let { chatCompositeDisposable.add(it) }
  }

  fun subscribeMessageReactionEvent() {
    chatCompositeDisposable.add(
        chatFeature.subscribeMessageReactionEvent().subscribe({
          // The user's own reaction events are skipped, because addNewReaction,
          // updateExistingReaction and removeReaction already apply their responses through
          // onReactionUpdateReceived.
          if (it != null && it.channelUrl == chatChannel?.channelUrl && user != null) {
            if (user?.userId != it.reactionEvent.userId) {
              // A message that is not in messageMap, or whose row cannot be found, is ignored.
              messageMap[it.reactionEvent.messageId]?.let { id ->
                chatWindowMessagingHelper.getMessageIndex(
                    chatWindowVM.messages, id
                ).second?.let { vm ->
                  onReactionUpdateReceived(vm, it)
                }
              }
            }
          }
        })
    )
  }

  fun onReactionUpdateReceived(vm: ChatMessageVM, event: MessageReactionEvent) {
    val message = (vm.iMessage as? BaseChatMessage)?.sendbirdBaseMessage
    // Only rebuilds when applying the event actually changed the stored message, and only for rows
    // backed by a BaseChatMessage with an underlying message.
    if (message != null && message.applyReactionEvent(event.reactionEvent)) {
      // Each reaction key turns into a model with its user ids; for example key "like" with users
      // 7 and 9 turns into a model ("like", [7, 9]). The list is passed on with the current user
      // id.
      val reactionList = message.reactions.map { reaction ->
        ChatReactionModel(
            reaction.key, reaction.userIds.toMutableList()
        )
      }
      vm.reactions.setList(ChatReactionData(reactionList, user?.userId))
    }
  }

  fun observeTypingEvents(channel: IChatChannel) {
    chatCompositeDisposable.add(
        chatFeature.subscribeTypingEvent().subscribe(TypingEventListener(channel, this)::invoke)
    )
  }

  fun subscribeForChannelEvent() {
    channelEventDisposable = chatFeature.subscribeChannelEvents().subscribe {
      chatChannel?.let { groupChannel ->
        if (it.chatChannelList.size == 1 && it.chatChannelList.first().channelUrl == groupChannel.channelUrl && it.event != ChannelEvent.ON_NEW_MESSAGE) {
          onChannelEvents(it.event, it.chatChannelList.first())
        }
      }
    }
  }

  fun onMessageSent(message: IMessage) {
    // The pending row is updated in place, so it keeps its position in the list; for file messages
    // the row's share url becomes the uploaded file url, or empty when there is none.
    pendingMessageVMMap[message.localId]?.let {
      it.messageState.set(ChatMessageState.SENT)
      if (message is FileMessage) {
        it.shareImageUrl = message.fileUrl ?: ""
      }
      it.iMessage = message
    }
    // Runs even when the local id was never pending, where it does nothing.
    pendingMessageVMMap.remove(message.localId)
    if (message is FileMessage && message.isImageFile) {
      // The second argument tells whether the image was sent with a caption.
      chatEventHelper.trackChatImageUploadedEvent(getSourceFromFlowState(), !message.message.isNullOrEmpty())
    }
    hideUnreadCountText()
  }

  fun onMessageSentError(message: IMessage) {
    // The row stays in the map only until this call, so a second error for the same local id does
    // nothing.
    pendingMessageVMMap[message.localId]?.let {
      it.messageState.set(ChatMessageState.FAILED)
      // If its row is no longer listed, the failed message is put back under the section for its
      // own day, not the newest section.
      if (chatWindowVM.listOfSections()?.any { s -> s.getItems()?.contains(it) == true } != true) {
        // DateHelper.toDay turns the message time into the day number used as the section key, so
        // the row goes back under its own day.
        val day = DateHelper.toDay(message.messageTimestamp).toLong()
        val section = chatWindowVM.getSection(ChatMessageSectionKey(day))
        chatWindowVM.messages.add(section, it)
      }
    }
    pendingMessageVMMap.remove(message.localId)
  }

  fun addListOfMessages(messageList: List<ChatMessageVM>, listDirection: ListDirection, chatWindowVM: BaseChatWindowVM, refresh: Boolean = false) {
    // The helper adds the rows to their day sections, records their ids in messageMap and returns
    // the position where the data changed.
    val dataSetChangedAtIndex = chatWindowMessagingHelper.addListOfMessages(messageList, listDirection, chatWindowVM, messageMap)
    if (!refresh && listDirection != ListDirection.INITIAL) {
      // For a live append, the list scrolls to the end of the new rows only when the newest page
      // is shown: one message added at position 40 scrolls to 41.
      if(isLastPageInMemory) scrollToBottom(dataSetChangedAtIndex + messageList.size)
    } else {
      // A refresh or an initial load always jumps to the bottom and hides the scroll-bottom
      // button; the pending row of a message the user sends is added with refresh true, so sending
      // always scrolls down.
      scrollToBottom()
      updateScrollBottomButtonVisibility(false)
    }
  }

  fun subscribeForConnectionEvents(pageVM: BaseChatWindowVM): Boolean {
    // Returns whether the composite accepted the subscription; errors on the stream are only
    // printed.
    return chatCompositeDisposable.add(chatFeature.subscribeNetworkConnectionEventHandler().subscribe(ConnectionEventHandler(pageVM, this)::invoke, {
      it.printStackTrace()
    }))
  }

  internal fun checkForMessageChanges() {
    // Runs only after a real trip to the background (timestamp set), with a loaded channel, an
    // open connection and the normal-chat display flag on.
    if (chatFeature.isConnected && socialFeature.isMessageToBeDisplayedAsNormalChat() && chatBackgroundTimestamp != -1L && chatChannel != null) {
      // Fetches the messages changed since the window went to the background and, for each one
      // still shown, resets only its reaction data.
      chatWindowMessagingHelper.fetchMessagesChanges(chatChannel!!, chatBackgroundTimestamp, socialFeature.isMessageToBeDisplayedAsNormalChat())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe({ messageChanges ->
            messageChanges.forEach {
              val index = messageMap[it.messageId]
              var reactionData: ChatReactionData? = null
              if (index != null) {
                val messageIndex = chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, index).second
                if (messageIndex != null) {
                  reactionData = messageIndex.iMessage.getReactionData(it.sendbirdBaseMessage)
                }
                reactionData?.let {
                  messageIndex?.reactions?.setList(it)
                }
              }
            }
          }, {
            it.printStackTrace()
          })
    }
    // Reset whether or not the check ran, so a later resume without a new onStop does not fetch
    // again.
    chatBackgroundTimestamp = -1L
  }

  private fun loadInitialMessagesObservable(chatChannel: IChatChannel): Observable<Boolean> {
    // Sending clears the error state first, so a retry does not keep showing the last failure.
    chatWindowVM.shouldShowErrorState.set(false)
    // When an older page is shown, the newest page is reloaded before the send so the new message
    // lands after the latest message; otherwise the send goes ahead at once.
    return if (!isLastPageInMemory) {
      getInitialMessageLoadObservable(chatChannel).map {
        onInitialLoadMessageSuccess(it)
        true
      }
    } else {
      Observable.just(true)
    }
  }

  fun sendTextMessage(message: String, urlPreview: UrlPreview?) {
    // Nothing happens, and no error is shown, when there is no channel, no user or no connection.
    chatChannel?.let {
      if (user != null && chatFeature.isConnected) {
        chatChannel!!.sendTypingEvent(false)
        val replyToMessageVM = chatInpurbarVM.currentReplyToMessage.get()
        val extraData = replyToMessageVM?.replyToMessage?.serialize()
        // The request type is fixed from the reply shown when the send starts, while the
        // serialized reply is read again after any reload.
        val requestType = if (extraData != null) "REPLY_MESSAGE" else ""
        compositeDisposable.add(
            loadInitialMessagesObservable(chatChannel!!)
                .flatMap { _ ->
                  val replyToMessageVM = chatInpurbarVM.currentReplyToMessage.get()
                  val extraData = replyToMessageVM?.replyToMessage?.serialize()
                  chatChannel!!.sendTextMessage(message, urlPreview, requestType, extraData)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                  handleMessageSentResponse(it)
                }, {
                  // The error state is shown only when the list is empty, so a failed send does
                  // not hide messages already on screen.
                  this.chatWindowVM.shouldShowErrorState.set(this.chatWindowVM.messages.isEmpty())
                })
        )
      }
    }
  }






    private fun handleMessageSentResponse(channelResponse: ChatChannelMessageEvent) {
        // Updates the list first (pending row, sent or failed) so that the analytics and error
        // handling below see the list as already changed.
        handleMessageSentEvent(channelResponse)
        if (channelResponse.event == MessageEvent.MESSAGE_SENT) {
            numberOfMessagesSent++
            // fired when a new message is sent.
            var msgType = channelResponse.message?.customType ?: ""
            var msgSubType = ""
            channelResponse.message?.let {
                // GIF and sticker messages are logged under their own type, with the media type as
                // subtype, whatever their custom type is.
                if (it is GifStickerMediaMessage) {
                    msgType = "GIF_STICKER_MESSAGE"
                    msgSubType = it.mediaType
                }
            }
            chatEventHelper.sendMessageSentEvent(channelResponse.message?.messageId,
                msgType,
                channelResponse.message?.message?.length ?: 0,
                UrlHelper.extract(channelResponse.message?.message ?: ""),
                channelResponse.message?.parentMessage,
                msgSubType,
                getContestChatType(),
                getSourceNameFromFlowState(),
                (channelResponse.message as? IContestCardMessage)?.contestCard?.match?.contestCardMetaInfo?.id)
        }
        // The reply preview is cleared for every event, including PENDING and errors.
        chatInpurbarVM.resetReplyMessage()
        if (channelResponse.event == MessageEvent.ERROR && channelResponse.error != null) {
            val error: ErrorModel = channelResponse.error!!
            when {
                // The moderation case is matched on the exact message text; every other error
                // except the one code named here is logged as an image upload failure, which
                // includes failed text sends.
                error.error.message == "Your image was detected as spam and removed. Please upload another image." -> chatEventHelper.trackChatImageModeratedEvent(
                    getSourceFromFlowState()
                )
                error.error.code != "800180" -> chatEventHelper.trackChatImageUploadFailedEvent(
                    getSourceFromFlowState()
                )
            }
            // Flood-protection errors are not shown to the user, but they are still logged in the
            // failure event below.
            if (error.error.code != chatFeature.floodProtectionErrorCode.toString())
                postError(error.error.msgText)

            chatEventHelper.sendMessageSendingFailedEvent(error, (flowState as? BaseChatFlowState)?.chatUrl)
        }
    }

    /**
     * Both chat flow states report where the screen was opened from; any other state reports its
     * flow state name, or an empty string when there is none.
     */
    fun getSourceNameFromFlowState(): String = when (flowState) {
        is OneToOneChatFlowState -> (flowState as BaseChatFlowState).screenOpenedFrom
        is GroupChatFlowState -> (flowState as BaseChatFlowState).screenOpenedFrom
        else -> {
            (flowState?.flowState)?.toString() ?: ""
        }
    }

    /**
     * "none" marks windows that were not opened from either chat flow state.
     */
    private fun getContestChatType(): String = when (flowState) {
        is OneToOneChatFlowState -> (flowState as OneToOneChatFlowState).contestChatType
        is GroupChatFlowState -> (flowState as GroupChatFlowState).contestChatType
        else -> "none"
    }

    private fun handleMessageSentEvent(channelEvent: ChatChannelMessageEvent) {
        // A response with no message changes nothing here.
        channelEvent.message?.let {
            when (channelEvent.event) {
                MessageEvent.PENDING -> {
                    //message is pending
                    val vm =
                        chatWindowMessagingHelper.getMessageVM(it, this, resourceProvider, user?.userId ?: "")
                    vm.messageState.set(ChatMessageState.PENDING)
                    // Stored under the local id so that the later sent or error response, which
                    // carries the same local id, finds this exact row.
                    pendingMessageVMMap[it.localId] = vm
                    // Added with refresh true so the list always jumps to the bottom for the
                    // user's own message.
                    addListOfMessages(listOf(vm), ListDirection.BOTTOM, chatWindowVM, true)
                }
                MessageEvent.MESSAGE_SENT -> {
                    onMessageSent(it)
                }
                MessageEvent.ERROR -> {
                    onMessageSentError(it)
                }
            }
        }
    }

    private fun scrollToBottom() {
        // A call with no argument resolves to this overload, because Kotlin prefers a function
        // that needs no default arguments; the other one is used only when a position is passed.
        postDataViewEvent(ViewEvent(1, true))
    }

    private fun scrollToBottom(messagePosition: Int = 0) {
        // Posts the position to scroll to, unlike the overload above which posts a boolean.
        postDataViewEvent(ViewEvent(1, messagePosition))
    }

    fun updateUnreadCount(chatChannel: IChatChannel, pageVM: BaseChatWindowVM) {
        val unreadChatCount = chatChannel.unreadMessageCount
        // A count of 3 is formatted to "3" and put into the plural resource; zero leaves an empty
        // string, which the view can show as no banner.
        if (unreadChatCount > 0) {
            val unreadCountString = RankFormatter.format(unreadChatCount)
            val unreadCountText =
                resourceProvider.getQuantityString(R.plurals.msg_unread_messages, unreadChatCount, unreadCountString)
            pageVM.unreadCountString = unreadCountText
        } else {
            pageVM.unreadCountString = ""
        }
    }

    fun markMessagesAsRead() {
        chatChannel?.markMessagesAsRead()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnecting and destroying the channel are skipped when the chat SDK was never
        // initialised.
        if (socialFeature.isSendbirdInitialised()) {
            chatFeature.disconnectChat()
            chatChannel?.destroyChannel()
        }

        // The draft is saved before teardown, while chatChannel is still set.
        saveUnsentMessagesIfAny()
        numberOfMessagesSent = 0
        chatCompositeDisposable.clear()
        chatCompositeDisposable.dispose()
        urlPreviewDisposable?.dispose()
        channelEventDisposable?.dispose()
    }

    override fun onUserMessageTyping(message: CharSequence) {
        // A new link in the text replaces the preview; the same link keeps the current one; text
        // with no link clears it. Typing is reported as on for any non-empty text and off for
        // empty text.
        if (!TextHelper.isEmpty(message)) {
            val url = UrlHelper.extract(message.toString())
            if (url != null && url != currentUrl) {
                resetUrlData()
                // No preview is fetched while a reply is being written, since the reply and the
                // link preview share the input bar.
                if (chatInpurbarVM.currentReplyToMessage.get() == null)
                    manageUrlData(url, chatWindowVM)
            } else if (url == null) {
                resetUrlData()
            }
            chatChannel?.sendTypingEvent(true)
        } else {
            chatChannel?.sendTypingEvent(false)
            resetUrlData()
        }
    }

    override fun onAddImageClick() {
        chatEventHelper.trackImageUploadInitiatedEvent(getSourceFromFlowState())
        // From Android 11 (API level 30) on, the picker opens without a storage permission
        // request; older versions ask first and show an error when it is refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            postDataViewEvent(ViewEvent(2, null))
        } else {
            compositeDisposable.add(
                chatFeature.requestStoragePermission().subscribe {
                    if (it == PermissionEnum.SUCCESS) {
                        postDataViewEvent(ViewEvent(2, null))
                    } else {
                        this.postError(resourceProvider.getString(R.string.chat_no_permission_for_image))
                    }
                })
        }
    }

    override fun onRetryClick() {
        chatWindowVM.shouldShowErrorState.set(false)
        // With no channel there is nothing to reload messages into, so the whole channel is built
        // again.
        chatChannel?.let { _channel ->
            showHideProgressBar(true)
            loadInitialMessages(_channel, chatWindowVM)
        } ?: run {
            //if chatChannel is null, it means we need to create channel before
            refreshChannel()
        }
    }

    override fun onReactionOverlayDismissed(isPositiveButtonClicked: Boolean) {
        postDataViewEvent(ViewEvent(1002, isPositiveButtonClicked))
    }

    fun sendReactionOverlayDismissedEvent() {
        chatEventHelper.sendReactionMenuDismissedEvent()
    }

    override fun onReactionSelected(reaction: ReactionOption) {
        longPressedMessage?.let { message ->
            val selectedReaction: ChatReactionItemVM? =
                message.reactions.reactions.firstOrNull { reactionVM ->
                    (reactionVM.reaction.get())?.key == reaction.key
                }

            // If the reaction selected is already added by user, ignore the action performed.
            if (selectedReaction?.isSelfReaction?.get() == true) {
                return
            }
            // The selection is logged before the request goes out, so it is logged even when the
            // request later fails.
            sendChatReactionSelectedEvent(message, reaction)
            checkForReactionAddOrUpdate(message, reaction, "chat_reaction_menu")
        }
    }

    fun sendChatReactionSelectedEvent(vm: ChatMessageVM, reaction: ReactionOption) {
        chatEventHelper.sendChatReactionSelectedEvent(vm.iMessage.messageId, vm.iMessage.customType,
            vm.iMessage.senderId, reaction.key)
    }

    fun checkForReactionAddOrUpdate(vm: ChatMessageVM, reaction: ReactionOption, source: String) {
        // A user holds at most one reaction per message: an existing own reaction is replaced by
        // the new key, otherwise the key is added.
        vm.reactions.reactions.firstOrNull { it.isSelfReaction.get() }?.reaction?.get()?.let {
            updateExistingReaction(vm, it.key, reaction.key, source)
        } ?: addNewReaction(vm, reaction.key, source)
    }




    fun updateExistingReaction(
        vm: ChatMessageVM,
        existingReactionKey: String,
        newReactionKey: String,
        source: String
    ) {
        chatChannel?.let { userChannel ->
            (vm.iMessage as BaseChatMessage).sendbirdBaseMessage?.let { baseMessage ->
                compositeDisposable.add(
                    userChannel.removeMessageReaction(baseMessage, existingReactionKey)
                        .doOnNext { baseMessage.applyReactionEvent(it) }
                        .flatMap {
                            userChannel.addMessageReaction(baseMessage, newReactionKey)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { onReactionUpdateReceived(vm, MessageReactionEvent(userChannel.channelUrl, it)) .also {
                                chatEventHelper.sendChatReactionEditedEvent(
                                    vm.iMessage.messageId,
                                    vm.iMessage.senderId,
                                    existingReactionKey,
                                    newReactionKey,
                                    source
                                )
                            } },
                            {
                                // Any failure is turned into an error model so the event can carry
                                // its code and text.
                                val errorModel = socialFeature.getErrorModel(it)
                                chatEventHelper.sendChatReactionFailedEvent(
                                    vm.iMessage.messageId,
                                    "edit",
                                    newReactionKey,
                                    source,
                                    errorModel.error.msgCode,
                                    errorModel.error.msgText
                                )
                            }
                        )
                )
            }
        }
    }

    fun addNewReaction(vm: ChatMessageVM, reactionKey: String, source: String) {
        chatChannel?.let { userChannel ->
            (vm.iMessage as BaseChatMessage).sendbirdBaseMessage?.let { baseMessage ->
                compositeDisposable.add(
                    userChannel.addMessageReaction(baseMessage, reactionKey)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { onReactionUpdateReceived(vm, MessageReactionEvent(userChannel.channelUrl, it)) .also {
                                chatEventHelper.sendChatReactionAddedEvent(
                                    vm.iMessage.messageId,
                                    vm.reactions.count.get() ?: 0,
                                    vm.iMessage.senderId,
                                    reactionKey,
                                    source
                                )
                            } },
                            {
                                val errorModel = socialFeature.getErrorModel(it)
                                chatEventHelper.sendChatReactionFailedEvent(
                                    vm.iMessage.messageId,
                                    "add",
                                    reactionKey,
                                    source,
                                    errorModel.error.msgCode,
                                    errorModel.error.msgText
                                )
                            }
                        )
                )
            }
        }
    }

    fun removeReaction(vm: ChatMessageVM, reactionKey: String, source: String) {
        chatChannel?.let { userChannel ->
            (vm.iMessage as BaseChatMessage).sendbirdBaseMessage?.let { baseMessage ->
                compositeDisposable.add(
                    userChannel.removeMessageReaction(baseMessage, reactionKey)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { onReactionUpdateReceived(vm, MessageReactionEvent(userChannel.channelUrl, it)) .also {
                                chatEventHelper.sendChatReactionRemovedEvent(
                                    vm.iMessage.messageId,
                                    vm.reactions.count.get() ?: 0,
                                    vm.iMessage.senderId,
                                    reactionKey,
                                    source
                                )
                            } },
                            {
                                val errorModel = socialFeature.getErrorModel(it)
                                chatEventHelper.sendChatReactionFailedEvent(
                                    vm.iMessage.messageId,
                                    "Remove",
                                    reactionKey,
                                    source,
                                    errorModel.error.msgCode,
                                    errorModel.error.msgText
                                )
                            }
                        )
                )
            }
        }
    }


    override fun onAddGIFClick() {
        postDataViewEvent(ViewEvent(30, null))
        chatEventHelper.trackMediaSelectorOpened()
    }

    override fun onScrollBottomButtonClick() {
        chatChannel?.let { userChannel ->
            if (isLastPageInMemory) {
                scrollToBottom()
            } else {
                loadInitialMessages(userChannel, chatWindowVM, true)
            }
            chatEventHelper.trackJumpToBottomClickedEvent()
        }
    }

    fun getInitialMessageLoadObservable(chatChannel: IChatChannel): Observable<List<ChatMessageVM>> {
        // Used by loadInitialMessagesObservable before a send: shows the bottom loader and holds
        // off pagination until the newest page arrives or fails.
        return chatWindowMessagingHelper.fetchInitialMessages(
            chatChannel,
            this,
            user?.userId ?: "",
            resourceProvider,
            socialFeature.isMessageToBeDisplayedAsNormalChat(),
            true
        )
            .doOnSubscribe {
                // Set when subscribed and cleared on success or error, so scroll pagination cannot
                // run at the same time.
                isPaginationMessageLoadingInProgress = true
                chatWindowVM.bottomPaginationVM.setLoading(true)
                scrollToBottom()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                isPaginationMessageLoadingInProgress = false
                chatWindowVM.bottomPaginationVM.setLoading(false)
            }
            .doOnError {
                isPaginationMessageLoadingInProgress = false
                chatWindowVM.bottomPaginationVM.setLoading(false)
            }
    }







    fun onInitialLoadMessageSuccess(
        messages: List<ChatMessageVM>
    ) {
        // A fresh initial page is always the newest page, so the flag and the read state are reset
        // along with the list.
        isLastPageInMemory = true
        isPaginationMessageLoadingInProgress = false
        markMessagesAsRead()
        // The list and the id map are cleared together so no row or stale id from the previous
        // page remains.
        chatWindowVM.clearMessages()
        messageMap.clear()
        addListOfMessages(messages, ListDirection.INITIAL, chatWindowVM, true)
        // Older pages are offered only when a full page came back: with a page size of 30, 30
        // messages turn top pagination on and 12 turn it off.
        isTopPaginationEnable = messages.size == chatChannel?.getMessageResultPageSize()
        updateScrollBottomButtonVisibility(false)
        if (chatWindowVM.messages.isNotEmpty()) {
            // Posted only when there is something to show.
            postDataViewEvent(ViewEvent(3, true))
        }
    }

    // Loads a preview of the given link and shows it in the input bar
    fun manageUrlData(url: String, chatWindowVM: BaseChatWindowVM) {
        // The preview is fetched and delivered on the main thread.
        val scheduler = linkPreviewFeature.fetchPreview(url).run {
            this.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        }
        urlPreviewDisposable = scheduler.subscribe(
            { urlPreviewResponse ->
                currentUrl = url
                chatInpurbarVM.currentUrlPreview.set(
                    UrlPreviewVM(urlPreviewResponse, null)
                )
            }, {
                // A failure clears any half-set preview state.
                resetUrlData()
                it.printStackTrace()
            }
        )
    }

    fun hideUnreadCountText() {
        // Null, not empty, marks that no unread banner should show.
        chatWindowVM.unreadCountString = null
    }


    override fun onCreateContestClick() {
        postDataViewEvent(ViewEvent(31, null))
        // Any link preview is cleared when the contest flow starts.
        chatInpurbarVM.currentUrlPreview.set(null)
        val source =
            if (automaticContestHelper.isGroupChannel(chatChannel) == true) "group_chat" else "dm_chat"
        // Null when there is no channel, which counts as not eligible below.
        val showGlEntryPoint = chatChannel?.let {
            isGroupLeaderBoardEnable(it.getParticipantCount())
        }
        // The contest-type popup shows only when the automatic-contest feature applies and the
        // group is eligible for the leaderboard; otherwise the contest flow starts straight away.
        if (shouldShowGlEntryPoint() && showGlEntryPoint == true) {
            chatEventHelper.trackCreateContestButtonTappedEvent(
                source,
                automaticContestHelper.isGroupAdmin(chatChannel)
            )
            val createContestTypePopUpItems =
                automaticContestHelper.showContestTypePopup(resourceProvider, this, shouldShowNewTag())
            postDataViewEvent(
                ViewEvent(
                    37,
                    createContestTypePopUpItems
                )
            )
        } else {
            chatEventHelper.trackCreateContestButtonTappedEvent(
                source,
                null
            )
            startCreateContestFlow()
        }
    }

    private fun startCreateContestFlow() {
        var _limitParticipants: Int? = null
        lateinit var _title: String
        lateinit var contestCreatedPageSource: String
        // Nothing is posted when there is no channel.
        chatChannel?.let {
            if (it.isGroupChannel()) {
                contestCreatedPageSource = "group_chat_window"
                _title = resourceProvider.getString(R.string.title_create_contest_for_small_group)
                // Group contests have no participant limit, while DM contests are capped at the
                // two people in the chat.
                _limitParticipants = null
            } else {
                contestCreatedPageSource = "dm_chat_window"
                _title = resourceProvider.getString(R.string.title_create_contest_for_dm)
                _limitParticipants = 2
            }
            val _source =
                if (it.isGroupChannel()) ContestCreationType.GROUP_CHAT else ContestCreationType.DM_CHAT
            val flowState: FlowState = MatchPickerFlowState(
                screenName = contestCreatedPageSource,
                channelUrl = chatChannel?.getChannelUrl() ?: "",
                title = _title,
                limitParticipants = _limitParticipants,
                subtitle = getFormattedContestName(),
                source = _source
            )
            postDataViewEvent(
                ChatNavigationEvent(
                    6,
                    flowState
                )
            )
        }
    }

    open fun getFormattedContestName(): String? {
        // Null when there is no channel or the channel has no name.
        return chatChannel?.getChannelName()?.let { getSanitizedString(it) }
    }

    fun getSanitizedString(contestName: String): String {
        // Keeps ASCII letters, digits and spaces only: "Team #1 – Finals!" becomes "Team 1
        // Finals", with both spaces around the removed dash kept.
        return contestName.replace("[^A-Za-z0-9 ]".toRegex(), "")
    }




  open fun getSourceNameForEvents(): String {
    // Open so subclasses can report a different source for analytics.
    return getSourceNameFromFlowState()
  }


    override fun onLinkClicked(url: String) {
        // Any tapped link in a message goes through the same routing as admin call-to-action
        // links, with no source given.
        openScreenUsingDeeplink(url)
    }

    // Resolves the link to a flow state and routes it to the matching screen
    private fun openScreenUsingDeeplink(
        url: String,
        source: String? = null
    ) {
        // Inside the subscriber, it is the resolved target state, while flowState is still this
        // window's own flow state, used for the source and the click event.
        compositeDisposable.add(
            getFlowStateForUrl(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    chatEventHelper.sendUrlClickEvent(
                        url,
                        flowState.flowState.string.equals("GROUP_CHAT", ignoreCase = true),
                        flowState.flowState.string.lowercase()
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each special target is handled and returns in order: app update, private
                    // contest, shared team preview, web view, group invite, add participants. Only
                    // other targets reach the generic handling below.
                    if (it.flowState == FlowStates.APP_UPDATE) {
                        onAppUpdateRequested()
                        return@subscribe
                    }

                    if (it is CreatePrivateContestFlowState) {
                        // A contest deep link works only for the channel that is open and only
                        // before the match starts; otherwise an error is shown instead.
                        if (it.channelUrl == chatChannel?.getChannelUrl()) {
                            when (it.matchStatus) {
                                MatchStatus.NOT_STARTED, MatchStatus.UP_COMING -> {
                                    it.putExtra(
                                        "source",
                                        "group_chat_system_msg"
                                    )
                                    postDataViewEvent(
                                        ChatNavigationEvent(
                                            8,
                                            it
                                        )
                                    )
                                }
                                else -> {
                                    postError(resourceProvider.getString(R.string.error_create_contest_system_msg))
                                }
                            }

                        } else {
                            postError(resourceProvider.getString(R.string.error_create_match_deeplink))
                        }
                        return@subscribe
                    }
                    if (it is SharedTeamPreviewFlowState) {
                        openSharedTeamPreview(it)
                        return@subscribe
                    }
                    if (it.flowState == FlowStates.WEBVIEW) {
                        postDataViewEvent(
                            ChatNavigationEvent(
                                14,
                                it
                            )
                        )
                        return@subscribe
                    }
                    if (it.flowState == FlowStates.GROUP_INVITE) {
                        postDataViewEvent(
                            ChatNavigationEvent(
                                13,
                                it
                            )
                        )
                        return@subscribe
                    }
                    if (it.flowState == FlowStates.ADD_PARTICIPANTS_LANDING_SCREEN) {
                        // Marks the add-participants screen as opened from inside the chat rather
                        // than from an outside deep link.
                        it.putExtra("is_deep_link", false)
                        postDataViewEvent(
                            ChatNavigationEvent(
                                3,
                                it
                            )
                        )
                        return@subscribe
                    }

                    // The source falls back to this window's own flow state name, in lowercase,
                    // when none is given.
                    it.putExtra("source", source ?: flowState.flowState.string.lowercase())
                    if (it.flowState == FlowStates.INVITE) {
                        it.putExtra("channel_url", chatChannel?.getChannelUrl())
                        postDataViewEvent(
                            ChatNavigationEvent(
                                2,
                                it
                            )
                        )
                    }
                    // Group-share links are logged and navigated to; any other state that reaches
                    // this point is handed back to the view as the raw url.
                    if (it.flowState == FlowStates.GROUP_SHARE) {
                        chatEventHelper.sendGroupShareEvent(
                            source ?: flowState.flowState.string.lowercase()
                        )
                        postDataViewEvent(
                            ChatNavigationEvent(
                                2,
                                it
                            )
                        )
                    } else {
                        postDataViewEvent(
                            ViewEvent(
                                205,
                                url
                            )
                        )
                    }
                }
        )
    }

  // Links to the app's own site are resolved through deep linking; others map straight to a flow state.
  fun getFlowStateForUrl(url: String): Observable<FlowState> {
    return if (url.startsWith("https://www.fantasyapp.example/")) {
      deepLinkingFeature.getFlowStateForUrl(url)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
    } else {
      // Other links become a web-view flow state built from the url, with no network call.
      Observable.just(UrlUtils.buildWebViewFlow(url, ""))
    }
  }

	fun onAppUpdateRequested() {
		// The update check shows the progress bar and hides it on both result and error.
		postDataViewEvent(ViewEvent(31, null))
		appFeature
			.checkForUpdate()
			.doOnSubscribe { showHideProgressBar(true) }
			.doOnNext { showHideProgressBar(false) }
			.doOnError { showHideProgressBar(false) }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				postDataViewEvent(
					ChatNavigationEvent(
						10, FlowState(FlowStates.APP_UPDATE).apply {
							// The check's result rides along as an extra on the app-update flow
							// state.
							putExtra("optionalupdatedata", it)
						}
					)
				)
			}, {
				postError(appFeature.mapError(it))
			})
	}

	override fun onGetSharedTeamClicked(message: IMessage, selection: String) {
		PerformanceTracker.record("PickThisTeamClicked", System.currentTimeMillis().toString())

		teamShareEventsHelper.useThisButtonClickedEvent(message, selection)
		postDataViewEvent(ViewEvent(31, null))
		// A message that is not a team-share card, or a card with no match status, is treated as
		// status UNKNOWN__ for the deadline check.
		if (!MatchUtils.isMatchDeadlinePassed(
				MatchStatus.safeValueOf(
					(message as? TeamShareCardMessage)?.teamShareCard?.match?.matchStatus
						?: "UNKNOWN__"
				)
			)
		) {
			openTeamCreate((message as TeamShareCardMessage).teamShareCard!!)
		} else {
			// Past the deadline, only a message is shown and no team screen opens.
			postDataViewEvent(
				ViewEvent(
					203,
					"You cannot use this team once the match deadline has passed"
				)
			)
		}

	}

    // Opens team creation for the match of a shared team card
    private fun openTeamCreate(model: TeamShareCardModel) {
        // A fresh flow id is made for each team creation started from chat.
        val flowId = FlowIdProvider.createFlowId()
        val isGroupChat = chatChannel?.isGroupChannel() == true
        // Group chats use the group window source for both fields; DMs use two different names for
        // the chat source and the screen source.
        val chatSource = if (isGroupChat) CHAT_SOURCE else "chat_window"
        val source = if (isGroupChat) CHAT_SOURCE else "dm_chat_window"
        // The React route matches the window the user came from, so the team flow can return
        // there.
        val route = if (isGroupChat) ReactRoute.GroupChatWindow else ReactRoute.DMChatWindow
        val state: FlowState = CreateTeamFlowState(
                model.match.site,
                model.match.tour.id.toInt(),
                model.match.id,
                contestId = -1,
                source = source,
                entryPoint = AppConstants.SHARED_TEAM_ENTRY_POINT,
                isEditMode = false,
                sharedTeamId = model.id,
                flowId = flowId,
                chatSource = chatSource,
                reactRoute = route
        )
        postDataViewEvent(ChatNavigationEvent(12, state))
    }

    override fun onTeamShareCardClicked(message: IMessage, sharedDateFormatted: String, isUserSharedCard: Boolean) {
        PerformanceTracker.record("TeamShareCardClicked", System.currentTimeMillis().toString())
        teamShareEventsHelper.trackTeamCardClickedEvent(message, isUserSharedCard)
        postDataViewEvent(ViewEvent(31, null))
        // Only team-share card messages are expected here.
        val teamShareCard: TeamShareCardModel = (message as TeamShareCardMessage).getTeamShareCard()!!
        var fromScreen = "chat_window"
        // The screen name passed on tells the preview whether it was opened from a group or a DM.
        if (chatChannel?.isGroupChannel() == true) {
            fromScreen = "group_chat_window"
        }
        val state = SharedTeamPreviewFlowState(
            teamShareCard.match.site,
            teamShareCard.match.tour.id.toInt(),
            teamShareCard.match.id,
            fromScreen,
            teamShareCard.id,
            sharedDateFormatted,
            message.getSenderId(),
            chatChannel?.getChannelUrl())
        postDataViewEvent(ViewEvent(31, null))
        postDataViewEvent(ChatNavigationEvent(9, state))
    }

    private fun openSharedTeamPreview(state: SharedTeamPreviewFlowState) {
        postDataViewEvent(ViewEvent(31, null))
        // The preview always records the chat window as its source, whatever the deep link said.
        val newState: SharedTeamPreviewFlowState = state.copy(source = "chat_window")
        postDataViewEvent(ChatNavigationEvent(9, newState))
    }

    override fun trackTeamCardLoaded(message: IMessage, isUserSharedCard: Boolean) {
        teamShareEventsHelper.trackTeamCardLoadedEvent(message, isUserSharedCard)
    }

    override fun onAdminMessageCTAClicked(url: String, id: String?) {
        // Fixes the source so call-to-action navigation is logged apart from plain link taps.
        openScreenUsingDeeplink(url, "system_message_cta")
        chatEventHelper.trackSystemMessageCTAClicked(id)
    }



  override fun onLinkLongClicked(url: String) {
    // The tapped url is copied, and a toast confirms the copy.
    chatFeature.copyGroupInfo(url)
    chatFeature.showToastAtCenterOfScreen(resourceProvider.getString(R.string.link_copied))
  }

  fun openUserFullProfile(userId: Int) {
    // Uses the overridable event source, so subclasses can change what the profile event and
    // screen record.
    chatEventHelper.trackFullProfileEvent(getSourceNameForEvents())
    postDataViewEvent(ViewEvent(31, null))
    val profileFlowState = ProfileHolderFlowState(userId,
            "",
            getSourceNameForEvents())
    postDataViewEvent(ChatNavigationEvent(5,
            profileFlowState))
  }

  fun resetUrlData() {
    // The preview, the url it belongs to and any fetch in flight are all cleared together, so no
    // late response can bring the preview back.
    chatInpurbarVM.currentUrlPreview.set(null)
    currentUrl = null
    urlPreviewDisposable?.dispose()
  }

  fun updateTypingStatus(
          chatWindowVM: BaseChatWindowVM,
          typingMembers: List<String>
  ) {
    // The plural resource picks its form from the number of people typing; an empty list clears
    // the indicator.
    if (typingMembers.isNotEmpty()) {
      chatWindowVM.typingIndicatorText = (resourceProvider
              .getQuantityString(R.plurals.people_are_typing, typingMembers.size,
                      chatWindowMessagingHelper.getTypingIndicator(typingMembers, resourceProvider)))
    } else {
      chatWindowVM.typingIndicatorText = ""
    }
  }

  private fun getTypingIndicatorText(typingMembers: List<String>): String {
    return chatWindowMessagingHelper.getTypingIndicator(typingMembers, resourceProvider)
  }

  override fun onSendTextMessageRequested(
          message: String,
          navigationVM: NavigationVM?
  ) {
    // Blank or whitespace-only text is ignored and leaves the draft as it is.
    if (!message.isBlank()) {
      sendTextMessage(message, navigationVM)
      // Runs as soon as the send starts, not after it succeeds, so a failed send does not bring
      // the draft back.
      chatChannel?.setMessageDraft("")
    }
  }

  fun getScreenNameFromFlowState(): String {
    val flowState = flowState
    // Returns the flow state's screen extra, and an empty string when there is no flow state or no
    // such extra.
    if (flowState != null && flowState.containsKey("screen")) {
      return flowState.getExtra("screen") as String
    }
    return ""
  }

  fun onStop() {
    // Records when the window left the screen, so that checkForMessageChanges can fetch what
    // changed while it was away.
    chatBackgroundTimestamp = System.currentTimeMillis()
    saveUnsentMessagesIfAny()
  }

  private fun saveUnsentMessagesIfAny() {
    // The text in the input bar, or an empty string, becomes the channel's draft.
    chatChannel?.setMessageDraft(chatInpurbarVM.typedText ?: "")
  }

  override fun onChatImageClicked(imagePath: String, iMessage: IMessage) {
    val senderName = iMessage.senderName
    // Joins the day label for the message time and its readable time with a comma.
    val imageTime = String.format("%s, %s",
            DateFormatter.formatDayLabel(iMessage.messageTimestamp,
                    resourceProvider.getString(2131887681),
                    resourceProvider.getString(2131887766)),
            iMessage.readableTimestamp)
    val message = iMessage.message
    val fullImageFlowState = FullImageFlowState(imagePath, senderName, imageTime, message)
    chatEventHelper.sendImageOpenedEvent(iMessage.senderId)
    postDataViewEvent(ViewEvent(31, null))
    postDataViewEvent(ChatNavigationEvent(11, fullImageFlowState))
  }

  fun getChatSource(): String {
    // Only a one-to-one window (its channel one-to-one) reports "DM"; every other presenter, including any other
    // subclass, reports "group_chat".
    if (chatChannel is IOneToOneChatChannel) {
      return "DM"
    }
    return "group_chat"
  }







    override fun onMessageDoubleTapped(messageVM: ChatMessageVM, event: MotionEvent) {
        // With reactions turned off a double tap does nothing; otherwise it opens the same menu as
        // a long press, though it is logged as a separate event.
        if (socialFeature.isReactionsEnabled()) {
            longPressedMessage = messageVM
            chatEventHelper.sendMessageDoubleTappedEvent(
                messageId = messageVM.iMessage.messageId,
                messageType = messageVM.iMessage.customType,
                senderId = messageVM.iMessage.senderId
            )
            handleLongPress(messageVM, event)
        }
    }

    override fun onMessageLongClicked(messageVM: ChatMessageVM, event: MotionEvent) {
        // Unlike a double tap, a long click always records the message and opens a menu, reactions
        // or not.
        longPressedMessage = messageVM
        sendMessageLongClickedEvent(messageVM)
        handleLongPress(messageVM, event)
    }

    fun sendMessageLongClickedEvent(messageVM: ChatMessageVM) {
        chatEventHelper.sendMessageLongPressEvent(
            messageId = messageVM.iMessage.messageId,
            messageType = messageVM.iMessage.customType,
            senderId = messageVM.iMessage.senderId
        )
    }

    fun handleLongPress(
        messageVM: ChatMessageVM,
        event: MotionEvent
    ) {
        val iMessage = messageVM.iMessage
        // Automatic contest cards and admin template messages never offer reply, copy or report.
        val isAutomaticAndAdminNotification =
            iMessage is IAutomaticContestCard || iMessage is IAdminTemplateMessage
        val isRenderedContestCardMessage = iMessage is IContestCardMessage
        val isRenderedTeamShareMessage = iMessage is TeamShareCardMessage
        val isGifImageMessage =
            iMessage is IGifStickerMediaMessage
        // Reply needs a sent message outside a canned-text DM: in a group the user must not be
        // muted, and in a DM shouldShowReplyForDmMessage must pass.
        val showReplyOption =
            (!isOneToOneChannelWithCannedText &&
                iMessage.messageState == ChatMessageState.SENT && ((chatChannel?.let {
                (it.isGroupChannel && !isUserBannedFromSendingMessage())
            }
                ?: false) || (
                if (chatChannel !is IOneToOneChatChannel) {
                    false
                } else {
                    shouldShowReplyForDmMessage(
                        chatChannel as IOneToOneChatChannel
                    )
                }
                ))) && !isAutomaticAndAdminNotification

        // Copy is offered for plain messages with text, and for team-share cards only when their
        // caption is not empty; contest cards, GIFs and canned-text DMs never offer it.
        val showCopyOption = if (!isOneToOneChannelWithCannedText && !isRenderedContestCardMessage &&
            !isGifImageMessage && !isAutomaticAndAdminNotification) {
            if (TextHelper.isEmpty(iMessage.message) || isRenderedTeamShareMessage) {
                if (isRenderedTeamShareMessage) {
                    val teamShareCardMessage = (iMessage as TeamShareCardMessage)
                    var result = false
                    val caption = teamShareCardMessage.teamShareCard?.caption
                    caption?.let { result = !TextHelper.isEmpty(it) }
                    result
                } else {
                    false
                }
            } else {
                true
            }
        } else {
            false
        }

        // Report is offered only for other people's messages, when reporting is enabled for this
        // kind of channel; a team-share card also needs a caption.
        val showReportOption =
            !isRenderedContestCardMessage && !isGifImageMessage && !isAutomaticAndAdminNotification &&
                !messageVM.isSentBySelf && isFeatureFlagEnable() && (
                if (isRenderedTeamShareMessage) {
                    var result = false
                    val teamShareCardMessage = (iMessage as TeamShareCardMessage)
                    val caption = teamShareCardMessage.teamShareCard?.caption
                    caption?.let { result = !TextHelper.isEmpty(it) } ?: kotlin.run { result = false }
                    result
                } else {
                    true
                })
        // Use team is offered only for another person's team-share card, with team share turned
        // on, while the card's pre-round-lock flag reads true.
        val showUseTeamOption: Boolean =
            if (isRenderedTeamShareMessage && !messageVM.isSentBySelf && socialFeature.isTeamShareEnabled()) {
                var isPreLock = false
                messageVM.dynamicTeamShareCard?.isPreRoundLock?.get()?.let {
                    isPreLock = it
                }
                isPreLock
            } else {
                false
            }

        // With reactions on, the message is highlighted and the reaction overlay is placed by
        // event position and alignment: centred for admin and automatic cards, right for the
        // user's own messages, left for others.
        if (socialFeature.isReactionsEnabled()) {
            // Any highlight animation still running is stopped before the highlight is set.
            messageVM.objectAnimator?.cancel()
            messageVM.isMessageHighlight.set(true)
            chatWindowVM.longPressOption.set(
                ReactionViewPositionData(
                    event,
                    when (messageVM.iMessage) {
                        is IAdminTemplateMessage, is IAutomaticContestCard -> {
                            ChatReactionAlignment.CENTER
                        }
                        else -> {
                            if (messageVM.isSentBySelf) {
                                ChatReactionAlignment.RIGHT
                            } else {
                                ChatReactionAlignment.LEFT
                            }
                        }
                    }
                )
            )
            chatWindowVM.shouldShowReaction.set(true)
            val options =
                MessageLongClickOptions(showReplyOption, showCopyOption, showReportOption, showUseTeamOption)
            postDataViewEvent(ViewEvent(1001, options))
        } else {
            // With reactions off, the same option flags build a plain popup menu.
            openLongClickPopUP(
                messageVM,
                showReplyOption,
                showCopyOption,
                showReportOption,
                showUseTeamOption
            )
        }
    }

    private fun openLongClickPopUP(
        messageVM: ChatMessageVM,
        showReplyOption: Boolean,
        showCopyOption: Boolean,
        showReportOption: Boolean,
        showUseTeamOption: Boolean
    ) {
        // Items go in order reply, use team, copy, report. Their ids are the ones onPopupItemClick
        // handles. The reply item carries the row view model, the others the message.
        val list: MutableList<Any> = mutableListOf()

        if (showReplyOption) {
            list.add(
                PopupMenuItem(
                    23,
                    resourceProvider.getString(R.string.reply_message),
                    R.drawable.ic_vector_reply_message,
                    null,
                    this
                ).apply { data = messageVM }
            )
        }

        if (showUseTeamOption) {
            list.add(
                PopupMenuItem(
                    41,
                    resourceProvider.getString(R.string.use_this_team),
                    R.drawable.ic_use_this_team,
                    null,
                    this
                ).apply { data = messageVM.iMessage }
            )
        }

        if (showCopyOption) {
            list.add(
                PopupMenuItem(
                    17,
                    resourceProvider.getString(R.string.copy_to_clipboard),
                    R.drawable.ic_vector_copy_message,
                    null,
                    this
                ).apply { data = messageVM.iMessage }
            )
        }

        if (showReportOption) {
            list.add(
                PopupMenuItem(
                    18,
                    resourceProvider.getString(R.string.report_this_message),
                    R.drawable.ic_vector_report_problem_circle,
                    null,
                    this
                ).apply { data = messageVM.iMessage }
            )
        }

        // Nothing is posted when no option applies.
        if (list.isNotEmpty()) {
            postDataViewEvent(ViewEvent(10, list))
        }
    }

    private fun shouldShowReplyForDmMessage(
        chatChannel: IOneToOneChatChannel
    ) = (
        chatChannel.isDM && chatChannel.isOpponentInJoinedState && chatChannel.amInJoinedState() &&
            !isUserBannedFromSendingMessage()
        )

    /** This below method if enable, Add Report Menu Item When long Clicked on the Message */
    private fun isFeatureFlagEnable(): Boolean {
        // Report in DMs depends on a chat feature flag; every other channel type allows it.
        if (chatChannel is IOneToOneChatChannel) {
            return chatFeature.isReportMessageEnableInDM
        }
        return true
    }

    /**
     * With no channel, the user counts as not muted.
     */
    private fun isUserBannedFromSendingMessage() = chatChannel?.isUserMuted ?: false

    /**
     *  Scrolls to the replied message and highlights it, loading its page first when it is not in the list
     */
    override fun onReplyMessageClicked(
        messageType: String,
        replyMessage: ReplyMessage
    ) {
        hideUnreadCountText()
        val pair =
            chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, replyMessage.messageTimestamp)
        if (pair.first != -1) {
            scrollToPosition(pair.first)
            // The row is only flagged here; the highlight appears when the view binds it.
            pair.second?.isMessageHighLightNeeded = true
        } else if (!isPaginationMessageLoadingInProgress) {
//          API CALL FOR MESSAGE
            fetchParentMessagePageAndHighlight(chatWindowVM, replyMessage.messageTimestamp)
        }
        chatEventHelper.trackParentMessageClickedEvent(messageType, replyMessage)
    }

    fun fetchParentMessagePageAndHighlight(
        chatWindowVM: BaseChatWindowVM,
        createdAt: Long
    ) {
        // Does nothing when no channel is loaded.
        val chatChannel = this.chatChannel ?: return

        // Load the page around the parent message, then scroll to and highlight it
        chatWindowMessagingHelper.fetchPreviousNextAndSpecifiedMessage(
            chatChannel,
            createdAt,
            this as IMessageHandler,
            user?.userId ?: "",
            resourceProvider,
            socialFeature.isMessageToBeDisplayedAsNormalChat()
        ).doOnSubscribe {
            // Shows the top loader and blocks other pagination until the page returns or fails.
            isPaginationMessageLoadingInProgress = true
            chatWindowVM.topPaginationVM.setLoading(true)
            postDataViewEvent(ViewEvent(26, null))
        }
            .doOnNext {
                isPaginationMessageLoadingInProgress = false
                chatWindowVM.topPaginationVM.setLoading(false)
            }
            .doOnError {
                isPaginationMessageLoadingInProgress = false
                chatWindowVM.topPaginationVM.setLoading(false)
            }
            .subscribe({
                // The list is replaced with the page around the parent, which is then scrolled to
                // and highlighted; a page without it shows that the message was not found.
                ParentMessageHighlighter(createdAt, chatWindowVM, this).invoke(it)
            }, {
                onMessageLoadFailure(it)
            })
    }

    internal fun scrollToPosition(position: Int) {
        // Posts the row position to scroll to.
        postDataViewEvent(ViewEvent(21, position))
    }

    fun onMessageLoadFailure(throwable: Throwable) {
        if (throwable is ErrorModel) {
            val error = throwable.error
            // Two error codes, request failed and acknowledgement timeout, show the server's
            // message text; every other failure shows a generic message.
            if (error.code == chatFeature.requestFailedErrorCode.toString() ||
                error.code == chatFeature.ackTimeoutErrorCode.toString()
            ) {
                postError(throwable.error.message)
                return
            }
        }
        postError(resourceProvider.getString(R.string.something_went_wrong))
    }





    open fun sendImageMessageToGroup(filePath: String, displayName: String?) {
        // The input text is cleared first, even when the send below cannot start.
        chatInpurbarVM.typedText = ""
        if (chatChannel == null || user == null || chatFeature.isConnected.not()) {
            // The compressed copy of the image is deleted when the send cannot start, so it is not
            // left behind.
            chatFeature.deleteCompressedFile(filePath)
            postError(resourceProvider.getString(2131887735))
            return
        }
        chatChannel?.sendTypingEvent(false)
        val currentMessageId = (chatInpurbarVM.currentReplyToMessage.get() as ReplyToMessageVM?)?.replyToMessage?.serialize()
        // The metadata marks whether the image is sent as a reply.
        val imageMetaData = if (currentMessageId != null) "FILE_IMAGE_REPLY_MESSAGE" else "FILE_IMAGE"
        chatChannel?.let { chatChannel ->
            compositeDisposable.add(loadInitialMessagesObservable(chatChannel)
                    .flatMap { ImageMessageSender(chatChannel, filePath, displayName ?: "", imageMetaData, currentMessageId)(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose { chatFeature.deleteCompressedFile(filePath) }
                    .subscribe({ openGraphResponse ->
                        handleMessageSentResponse(openGraphResponse)
                    }, {
                        // As with text sends, the error state shows only when the list is empty.
                        chatWindowVM.shouldShowErrorState.set(chatWindowVM.messages.isEmpty())
                    }))
        }
    }

    /**
     * True only for a group channel in which the user is an operator.
     */
    fun isCurrentUserAdmin() = chatChannel?.isGroupChannel() == true && chatChannel?.isUserOperator() == true

    fun onStartGroupLeaderboardClick() {
        showHideProgressBar(true)
        chatChannel?.let { chatChannel ->
            val chatChannelUrl = chatChannel.getChannelUrl() ?: return
            compositeDisposable.add(socialFeature.canCreateRecurringContests(chatChannelUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { throwable ->
                        showHideProgressBar(false)
                        // Errors are handled here; the empty error consumer below only stops the
                        // failure, already dealt with, from reaching RxJava's global error
                        // handler.
                        postError(socialFeature.mapError(throwable))
                    }
                    .subscribe({ it: CanCreateRecurringContestsQuery.Data ->
                        showHideProgressBar(false)
                        if (it.canCreateRecurringContests) {
                            // The first run shows the automatic-contest intro and counts it, and
                            // later runs go straight to the tour picker.
                            if (socialFeature.isFirstRun()) {
                                startAutomaticContestInfo()
                            } else {
                                startTourPicker()
                            }

                        } else {
                            postError(this@BaseChatWindowPresenter.resourceProvider.getString(2131887447))
                        }
                    }, { }))
        }
    }

    override fun onPopupItemClick(popupMenu: PopupMenuItem) {
        // The popup is dismissed before the chosen action runs.
        postDataViewEvent(ViewEvent(11, null))
        // The ids match those given by openLongClickPopUP and the contest-type popup; ids with no
        // case here do nothing.
        when (popupMenu.getMenuItemId()) {
            17 -> copyMessage(popupMenu.data as IMessage)
            18 -> showReportMessageAlert(popupMenu.data as IMessage)
            23 -> {
                (popupMenu.data as? ChatMessageVM)?.run {
                    // Only a reply item carries a row view model, so a missing one does nothing.
                    setMessageReply(this, "long_press")
                }
            }
            41 -> onGetSharedTeamClicked(popupMenu.data as TeamShareCardMessage, "long_press")
            35 -> onStartGroupLeaderboardClick()
            36 -> {
                chatEventHelper.trackCreateContestTypeSelected(this.chatChannel?.getChannelUrl(), "singleContest", CHAT_SOURCE)
                startCreateContestFlow()
            }

        }
    }


    fun trackReportCategorySelectedEvent(message: IMessage, reason: String) {
        // Admin status goes with the chosen report category to analytics.
        val isAdmin = isCurrentUserAdmin()
        chatEventHelper.trackReportCategorySelectedEvent(message, reason, isAdmin)
    }

    fun showReportMessageAlert(message: IMessage) {
        // Asks the view to confirm the report first; the report itself is sent by
        // reportAbuseMessage.
        postDataViewEvent(ViewEvent(19, message))
        chatEventHelper.messageReportInitiatedEvent(message, isCurrentUserAdmin(), getChatSource())
    }

    fun reportAbuseMessage(message: IMessage, tag: Int, reportReasonCategory: String, reason: String) {
        // A sender id that is missing or not a number is sent as 0, and a missing channel url as
        // an empty string.
        compositeDisposable.add(chatFeature.reportAbuseMessage(message.getSenderId()?.toIntOrNull() ?: 0, tag, reason,
                reportReasonCategory, chatChannel?.getChannelUrl() ?: "", message.getMessageId().toString())
                .doOnSubscribe {
                    showHideProgressBar(true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    showHideProgressBar(false)
                }
                .doOnNext {
                    showHideProgressBar(false)
                }
                .subscribe({
                    // The server's confirmation text is shown only when the response has one.
                    it.data?.reportMessage?.message?.let(this::postSuccessMessage)
                }, { throwable ->
                    postError(appFeature.mapError(throwable))
                }))
        // The report is logged as soon as the request starts, not after it succeeds.
        chatEventHelper.trackMessageReportedEvent(message, reportReasonCategory, isCurrentUserAdmin())
    }

    private fun startTourPicker() {
        // An empty url is passed when there is no channel.
        postDataViewEvent(ViewEvent(39, this.chatChannel?.getChannelUrl() ?: ""))
        chatEventHelper.trackCreateContestTypeSelected(this.chatChannel?.getChannelUrl(), "automaticContest", CHAT_SOURCE)
    }

    private fun startAutomaticContestInfo() {
        // Counting the run here means the intro shows only as long as isFirstRun is still true.
        socialFeature.incrementFirstRun()
        postDataViewEvent(ViewEvent(38, this.chatChannel?.getChannelUrl() ?: ""))
        chatEventHelper.trackCreateContestTypeSelected(this.chatChannel?.getChannelUrl(), "automaticContest", CHAT_SOURCE)
    }

    fun copyMessage(iMessage: IMessage) {
        // Text-less messages copy as an empty string.
        chatFeature.copyGroupInfo(iMessage.getMessage() ?: "")
        chatEventHelper.sendMesageCopiedEvent(iMessage)
    }

    override fun onMessageSwiped(message: ChatMessageVM) {
        // A swipe follows the same reply rules as the long-press menu.
        setMessageReply(message,"swipe")
    }


    companion object {
        private const val CHAT_SOURCE = "group_chat_window"
    }



	fun setMessageReply(message: ChatMessageVM, flow: String) {
		// Replies are refused with no channel, or when the subclass says the user cannot send.
		if (chatChannel == null || !canUserSendMessage()) {
			return
		}
		val iMessage = message.iMessage
		// Only sent messages can be replied to, since pending and failed ones have no server id to
		// point to.
		if (iMessage.getMessageState() == ChatMessageState.PENDING ||
			iMessage.getMessageState() == ChatMessageState.FAILED
		) {
			return
		}

		// Messages that cannot be turned into a reply are left alone.
		val replyMessage = iMessage.convertToReplyMessage() ?: return
		// The link preview and the reply share the input bar, so the preview is cleared first.
		resetUrlData()
		chatInpurbarVM.currentReplyToMessage.set(
			ReplyToMessageVM(
				replyMessage,
				replyMessage.senderReply.id == user?.getUserId(),
				resourceProvider,
				null
			)
		)
		chatInpurbarVM.isInputReplyPreviewVisible.set(true)
		postDataViewEvent(ViewEvent(22, null))
		chatEventHelper.trackMessageReplyInitiatedEvent(
			replyMessage,
			flow,
			getSourceFromFlowState()
		)
	}

	/**
	 * The binding the message list uses for its rows.
	 */
	fun itemBinding() = chatWindowVM.chatMessageItemBinding



	// Loads the messages sent before the first message currently shown
	fun fetchOlderMessages(chatWindowVM: BaseChatWindowVM) {
		chatChannel?.let {
			// Older messages are requested from the time of the first row of the first section; an
			// empty list requests nothing.
			val firstMessage = chatWindowVM.listOfSections().firstOrNull()?.getItems()?.firstOrNull()
			if (firstMessage != null) {
				compositeDisposable.add(
					chatWindowMessagingHelper.fetchMessagesBeforeTime(
						firstMessage.iMessage.messageTimestamp,
						it,
						this,
						resourceProvider,
						user?.userId ?: "",
						socialFeature.isMessageToBeDisplayedAsNormalChat()
					).doOnSubscribe {
						OlderMessagesLoadingStarted(chatWindowVM, this).invoke(it)
					}
						.subscribe({
							OlderMessagesLoaded(chatWindowVM, this, this.chatChannel!!).invoke(it)
							// The pagination flag is cleared only after OlderMessagesLoaded has
							// run on the success path.
							isPaginationMessageLoadingInProgress = false
						}, {
							OlderMessagesLoadFailed(chatWindowVM, this).invoke(it)
						})
				)
			}
		}
	}


	// Loads the messages sent after the last message currently shown
	fun fetchNewerMessages(chatWindowVM: BaseChatWindowVM) {
		chatChannel?.let {
			// Newer messages are requested from the time of the last row; with no rows nothing is
			// fetched.
			chatWindowVM.getLastMessage()?.let { message ->

				chatWindowMessagingHelper.fetchMessagesAfterTime(
					message.iMessage.messageTimestamp,
					it,
					this,
					resourceProvider,
					user?.userId ?: "",
					socialFeature.isMessageToBeDisplayedAsNormalChat()
				).doOnSubscribe {
					// Blocks other pagination while the newer page loads.
					isPaginationMessageLoadingInProgress = true
				}.subscribe({
					NewerMessagesLoaded(chatWindowVM, this).invoke(it)
				}, {
					// A failed fetch is passed on as an empty page so NewerMessagesLoaded still runs.
					NewerMessagesLoaded(chatWindowVM, this).invoke(ArrayList())
				})
			}
		}
	}

	fun updateScrollBottomButtonVisibility(isVisible: Boolean) {
		chatWindowVM.canShowScrollBottomButton.set(isVisible)
	}

	fun isListContainsLastMessage(): Boolean {
		// Compares the channel's latest message time with the last row's time; when both are
		// missing they match, so the result is true.
		val latestTimestamp = chatChannel?.lastMessage?.messageTimestamp
		val listTimestamp = chatWindowVM.messages.last()?.iMessage?.messageTimestamp
		return latestTimestamp == listTimestamp
	}



	fun getLastMessageIndex(): Int {
		return chatWindowVM.messages.let {
			// Includes the list's extra rows: 20 messages with extraCount 3 give a last index of
			// 22.
			it.size + it.extraCount - 1
		}
	}

	override fun onRecyclerScrollStateChanged(
		newState: Int, first: Int, last: Int
	) {
		// Only one page request runs at a time; older pages load once scrolling settles (state 0)
		// at the top of the list and top pagination is on.
		if (!isPaginationMessageLoadingInProgress) {
			// For example, with a last index of 22 and the newest page not shown, a last visible
			// position of 21 gives 21 + 1 >= 22, so newer messages are fetched.
			if (newState == 0 && first == 0 && isTopPaginationEnable) {
				//Fetch Older
				fetchOlderMessages(chatWindowVM)
			} else if (last + 1 >= getLastMessageIndex() && !isLastPageInMemory) {
				fetchNewerMessages(chatWindowVM)
			}
		}
	}

	override fun onRecyclerScrolled(
		dx: Int, dy: Int, lastVisiblePosition: Int, visibleItemCount: Int, totalItemCount: Int
	) {

		// Any visible row hides the unread banner.
		if (visibleItemCount != 0) {
			hideUnreadCountText()
		}

		// The button shows when the user is more than five rows from the end or an older page is
		// shown: with a last index of 22, position 17 shows it, and 18 hides it when the newest
		// page is shown.
		updateScrollBottomButtonVisibility(
			lastVisiblePosition != RecyclerView.NO_POSITION &&
					(lastVisiblePosition + 5 <= getLastMessageIndex() || !isLastPageInMemory)
		)
	}

	fun sendReactionIxtelinEvent() {
		// Passes the event straight to the event helper.
		chatEventHelper.trackReactionIxtelinEvent()
	}

	override fun onContestJoinRequested(contestCardCard: ChatContestCard) {
		// The tap time is recorded before the view is told to join.
		PerformanceTracker.record("ContestJoinClicked", System.currentTimeMillis().toString())

		postDataViewEvent(ViewEvent(31, null))
		joinContest(contestCardCard)
	}

	private fun joinContest(chatContestCardCard: ChatContestCard) {
		// The view handles the join with the card as its payload.
		postDataViewEvent(ViewEvent(29, chatContestCardCard))
	}

	override fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus) {
		PerformanceTracker.record("ContestCardClicked", System.currentTimeMillis().toString())
		chatEventHelper.trackCardClickedEvent(chatContestCard)
		postDataViewEvent(ViewEvent(31, null))
		// The details screen depends on whether the match is past round lock.
		val data = getContestDetailsFlowState(chatContestCard, matchStatus)
		postDataViewEvent(ChatNavigationEvent(0, data))
	}

	override fun onGlContestCardClicked(
		chatContestCard: ChatContestCard,
		matchStatus: MatchStatus
	) {
		PerformanceTracker.record("ContestCardClicked", System.currentTimeMillis().toString())
		chatEventHelper.trackCardClickedEvent(chatContestCard)
		postDataViewEvent(ViewEvent(31, null))
		postDataViewEvent(
			ChatNavigationEvent(
				0,
				getContestDetailsFlowState(chatContestCard, matchStatus).apply {
					// Leaderboard contest cards open the same details screen, plus the pot info
					// flag and the channel url.
					putExtra("showPotInfo", true)
					putExtra("channelUrl", chatChannel?.getChannelUrl() ?: "")
				}
			)
		)
	}

    private fun getContestDetailsFlowState(card: ChatContestCard, status: MatchStatus): FlowState {
        // Past round lock, the post-lock details screen is used; otherwise the pre-lock one.
        return if (MatchStatusUtils.isPostRoundLock(status)) handleContestDetailPostRLRN(card) else handleContestDetailPreRLRN(card)
    }

    private fun handleContestDetailPreRLRN(card: ChatContestCard): FlowState {
        //Added extras for preRLRN league detail screen
        val contestDetailRnParams: MutableMap<String, Serializable> = ContestNavUtils.getContestDetailRnParams(ReactLeagueDetail(
            card.match.tour.tourId, card.match.matchId, card.match.contestCardMetaInfo.id,
            card.match.wlsSlug,
            socialFeature.getUserId(),
            socialFeature.isDreamTeamEnabled(),
            socialFeature.isUserLoggedIn(),
            !socialFeature.isOnBoarding(),
            !socialFeature.isOnBoarding(),
            socialFeature.getGameId(),
            leagueListingFeature.getDeviceInfo()))
        // The channel url and the hidden navigation button are added to the helper's extras before
        // they are copied onto the flow state.
        contestDetailRnParams.put("channelUrl", chatChannel?.getChannelUrl() ?: "")
        contestDetailRnParams.put("shouldShowCCNavFAB", false)
        val flowState = FlowState(FlowStates.LEAGUE_DETAILS, null, card.match.wlsSlug)
        flowState.putAllExtras(contestDetailRnParams)
        // The pre-lock screen is marked not post-round-lock explicitly; the post-lock builder sets
        // no such flag.
        flowState.putExtra("isPostRoundLock", false)
        return flowState
    }

    private fun handleContestDetailPostRLRN(card: ChatContestCard): FlowState {
        //Added extras for postRLRN league detail screen
        val contestDetailPostRLRNParams: MutableMap<String, Serializable> = ContestNavUtils.getContestDetailPostRLRNParams(
            card.match.wlsSlug ?: "",
            card.match.matchId,
            card.match.tour.tourId,
            card.match.contestCardMetaInfo.id,
            card.match.contestCardMetaInfo.category ?: ContestCategory.UNKNOWN__.rawValue,
            "Chat Window"
        )
        contestDetailPostRLRNParams.put("shouldShowCCNavFAB", false)
        val flowState = FlowState(FlowStates.LEAGUE_DETAILS, null, card.match.wlsSlug)
        flowState.putAllExtras(contestDetailPostRLRNParams)
        return flowState
    }

  // Loads the contest, records the invite and posts the contest card into the channel.
  private fun getContestDataSendObservable(
          channel: IChatChannel,
          tourId: Int,
          matchId: Int,
          contestId: String,
          wlsSlug: String,
          source: String
  ): Observable<ChatChannelMessageEvent> {
    return loadInitialMessagesObservable(channel)
            .flatMap {
              // Runs after the newest page is in place, so the contest card lands at the bottom of
              // the list.
              leagueListingFeature.shareContestQuery(tourId, matchId,
                      contestId, wlsSlug)
            }
            .doOnNext {
              // The invite is recorded in its own subscription, so a failure there does not stop
              // the card being sent.
              sendInviteOtherGroupUsersToContest(it, channel.getChannelUrl(), source, wlsSlug)
            }
            .flatMap {
              // Falls back to the active game when no game matches the slug.
              val game = appFeature.getGameByWlsSlug(wlsSlug) ?: appFeature.getActiveGameConfig()

              val contest = ChatContestCardQueryMapper.INSTANCE.mapToContestModel(it.contest)
              channel.sendContestToGroup(ChatContestCardQueryMapper.INSTANCE
                      .mapToContestCard(contest, game), false, false)
            }
  }

  private fun sendInviteOtherGroupUsersToContest(
          contestShareQuery: ContestShareQuery.Data,
          channelUrl: String,
          source: String,
          wlsSlug: String
  ) {
    // Failures are only printed; the invite event is logged only when the call succeeds.
    compositeDisposable.add(socialFeature.getInviteCode(listOf(channelUrl), contestShareQuery.contest.inviteCode, wlsSlug)
            .doOnNext {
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
            }.subscribe({}, { it.printStackTrace() }))
  }

  protected open fun sendCreatedContestInGroup(
          contestJoinInfo: ContestJoinInfo,
          channel: IChatChannel,
          contestCreationSource: String
  ) {
    // The progress bar is hidden on error, on completion and on each event; a success message is
    // shown only once the card is actually sent.
    getCompositeDisposable().add(
            getContestDataSendObservable(channel, contestJoinInfo.tourId,
                    contestJoinInfo.matchId,
                    contestJoinInfo.contestId,
                    contestJoinInfo.wlsSlug,
                    contestCreationSource)
                    .subscribeOn(Schedulers.io())
                    .doOnError { showHideProgressBar(false) }
                    .doOnComplete { showHideProgressBar(false) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ event ->
                      handleMessageSentResponse(event)
                      showHideProgressBar(false)
                      if (event.event == MessageEvent.MESSAGE_SENT) {
                        postSuccessMessage(resourceProvider.getString(R.string.contest_has_been_shared))
                      }
                    }, { error ->
                      showHideProgressBar(false)
                      if (error is ErrorModel) {
                        // Error models show their own text; other failures go through the app's
                        // error mapping.
                        postError(error.getError()
                                .getMsgText())
                      } else {
                        postError(appFeature.mapError(error))
                      }
                    }))
  }

	fun sendGifMessage(
		mediaId: String,
		mediaType: String,
		mediaUrl: String,
		width: Int,
		height: Int,
		caption: String
	) {
		// Does nothing without a channel. Like the other sends, it reloads the newest page first
		// when an older page is shown.
		chatChannel?.let { channel ->
			compositeDisposable.add(loadInitialMessagesObservable(channel)
				.flatMap {
					GifMessageSender(channel, mediaId, mediaType, mediaUrl, width, height, caption)(it)
				}.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe({
					handleMessageSentResponse(it)
				}, {
					// The error state shows only when the list is empty.
					chatWindowVM.shouldShowErrorState.set(chatWindowVM.messages.isEmpty())
				}))
		}
	}













    override fun onGIFLoadingResponse(mediaId: String, e: Throwable?) {
        // A missing error is logged with an empty message.
        val errorMessage = e?.getLocalizedMessage() ?: ""
        chatEventHelper.sendGifLoadingFailedEvent(mediaId, errorMessage)
    }

    override fun onGifPlayToggle(gifState: String, mediaId: String?, creativeId: String?) {
        chatEventHelper.trackMediaAutoPlayTriggered(gifState, mediaId, creativeId)
    }

    override fun onMessageReactionClicked(vm: ChatMessageVM, itemVM: ChatReactionItemVM) {
        // Tapping a reaction the user already gave removes it; tapping someone else's reaction
        // adds it, or moves the user's own reaction to it.
        if (socialFeature.isReactionsEnabled()) {
            val reaction: ReactionOption? = itemVM.getReaction().get()
            if (reaction != null) {
                if (itemVM.isSelfReaction().get()) {
                    removeReaction(vm, reaction.key, "reaction")
                } else {
                    checkForReactionAddOrUpdate(vm, reaction, "reaction")
                }
            }
        }
    }

    override fun openReactionBottomSheet(vm: ChatMessageVM) {
        postDataViewEvent(ViewEvent(31, null))
        // The bottom sheet opens only when the reaction models come as an ArrayList.
        val reactionMutableList: ArrayList<ChatReactionModel>? = vm.reactions.reactionData?.reactionModelList as? ArrayList<ChatReactionModel>
        if (reactionMutableList != null) {
            chatEventHelper.sendChatReactionLongPressEvent(vm.iMessage.getMessageId(), vm.iMessage.getSenderId())
            // A missing sender id is passed as "0", and a window with no channel counts as not a
            // group.
            postDataViewEvent(ViewEvent(1003, ChatReactionViewAllBottomSheetFlowState(vm.iMessage.getMessageId(), (flowState as BaseChatFlowState).getChatUrl(), vm.iMessage.getSenderId() ?: "0", reactionMutableList, isGroupChannel() == false)))
        }
    }

    fun sendMediaTypeSelectedEvent(mediaType: String) {
        chatEventHelper.trackMediaTypeSelected(mediaType)
    }


    fun sendSearchTagSelectedEvent(mediaType: String, searchType: String, searchKeyword: String, position: Int) {
        chatEventHelper.trackSearchTagSelected(mediaType, searchType, searchKeyword, position)
    }

    fun setGroupLeaderBoardDeeplink(groupLeaderBoardDeeplink: Boolean) {
        isGroupLeaderBoardDeeplink = groupLeaderBoardDeeplink
    }

    val chatCloseSelection: String
        get() = if (isChatMinimiseClicked) "minimise" else "backbutton"

    fun resolveMinimizePromise(toMinimise: Boolean) {
        val chatChannel = this.chatChannel
        if (chatChannel != null) {
            val event = WritableNativeMap()
            event.putString("channelName", chatChannel.getChannelName())
            event.putString("coverUrl", chatChannel.getChannelProfileUrl())
            event.putString("customType", if (chatChannel.isGroupChannel()) "GROUP_CHAT" else "DM")
            event.putString("channelUrl", chatChannel.getChannelUrl())
            event.putBoolean("chatToMinimise", toMinimise)
            // Tells the React Native layer about the channel and whether it should minimise;
            // nothing is sent when no channel is loaded.
            ReactEventEmitter.emit(DreamApplication.getInstance().getReactContext(), "CONTEST_CHAT_NAVIGATION", RNEvent.Params.Data(event), true)
        }
    }

    val chatRetentionType: Int
        get() = if (isChatMinimiseClicked) 2 else 1

    fun isGroupChannel(): Boolean? {
        // Null when no channel is loaded, which callers compare against true or false directly.
        return chatChannel?.isGroupChannel()
    }


    val channelMemberCount: Int
        get() = chatChannel?.getMemberCount() ?: 0

    val channelType: String
        get() = chatChannel?.getChannelType() ?: ""


    override fun onKeyboardBackClick() {
        // Posts the same event as a confirmed overlay dismissal.
        postDataViewEvent(ViewEvent(1002, true))
    }

    fun onReactionPopUpDismiss() {
        val longPressedMessage = this.longPressedMessage
        // Removes the highlight and the overlay, and forgets the message, so later action-mode
        // calls do nothing.
        if (longPressedMessage != null) {
            longPressedMessage.isMessageHighlight.set(false)
        }
        chatWindowVM.shouldShowReaction.set(false)
        this.longPressedMessage = null
    }

    fun onActionModeCopyMessage() {
        val longPressedMessage = this.longPressedMessage
        if (longPressedMessage != null) {
            copyMessage(longPressedMessage.iMessage)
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
            showReportMessageAlert(longPressedMessage.iMessage)
        }
    }

    fun onActionModeUseThisTeamClick() {
        val longPressedMessage = this.longPressedMessage
        if (longPressedMessage != null) {
            onGetSharedTeamClicked(longPressedMessage.iMessage, "long_press")
        }
    }

    override fun removeReaction(messageId: Long, reactionKey: String?) {
        // Only messages that are in messageMap can be found; any other id or a null key does
        // nothing.
        if (reactionKey != null && messageMap[messageId] != null) {
            val messages: MessageSections<ChatMessageSectionKey, ChatMessageVM> = chatWindowVM.messages
            val messageVM: ChatMessageVM? = chatWindowMessagingHelper.getMessageIndex(messages, messageMap[messageId]!!).second
            if (messageVM != null) {
                removeReaction(messageVM, reactionKey, "reaction_bottom_sheet")
            }
        }
    }

    /**
     * Called after the channel is stored; the base does nothing, so any work once the channel is
     * ready, including loading messages, is left to subclasses.
     */
    open fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {}
    private fun rnJoinCallbackForUiUpdate() {
        // Only React Native join updates are passed on to the view; other feature updates are
        // dropped.
        compositeDisposable.add(reactBridgeFeature.subscribeFeatureUpdate().subscribeOn(Schedulers.io()).subscribe({ update: FeatureUpdate? -> if (update is RNJoinFeatureUpdate) postDataViewEvent(ViewEvent(1004, update)) }))
    }

    fun hideProgressBarIfVisible() {
        showHideProgressBar(false)
    }

    // The new tag is shown until it has been counted five times
    private fun shouldShowNewTag(): Boolean {
        val newTagCount: Int = socialFeature.getGroupTagCount()
        // A count of 4 still shows the tag and stores 5, and from 5 on it stays hidden.
        return if (newTagCount > 4) {
            false
        } else {
            socialFeature.setGroupTagCount(newTagCount + 1)
            true
        }
    }

    protected open fun canUserSendMessage(): Boolean {
        // The base lets every user send; subclasses can restrict replies through this.
        return true
    }

    protected open fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {}
    val isOneToOneChannelWithCannedText: Boolean
        get() = isGroupChannel() != true && socialFeature.isCannedTextEnabled()

    abstract fun getVM(): T
    protected open fun openGroupLeaderboard(source: String, id: Int, rank: Int? = null, avatarUrl: String? = null, status: RankChange? = null, selection: String, pageSourceFlag: Int, isBadgeRedDotVisible: Int?): Boolean {
        return false
    }
    /**
     * Supplies the channel that loadChannel fetches once the user is connected.
     */
    abstract fun getChannelObservable(): Observable<IChatChannel>

    // A member's profile tap waits in GroupChatWindowPresenter.2 (README, "What still waits") and does nothing until it comes in.
    override fun onUserProfileRequested(userId: String, userTeamName: String) = Unit
    abstract fun onChannelError(throwable: Throwable)

    fun updateJoinedContests() {
        // Asks the league listing feature to reload the joined contests.
        leagueListingFeature.refreshJoinedContests()
    }

    fun updateCurrentContestJoinedCardData() {
        val baseChatWindowVM: BaseChatWindowVM? = pageVM?.getBaseChatWindowVM()
        if (baseChatWindowVM != null) {
            val messages: ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>>? = baseChatWindowVM.listOfSections()
            if (messages != null) {
                // Only runs when a page view model with sections exists.
                compositeDisposable.add(dynamicContestCardHelper.updateCurrentContestJoinedCardData(messages))
            }
        }
    }
}
