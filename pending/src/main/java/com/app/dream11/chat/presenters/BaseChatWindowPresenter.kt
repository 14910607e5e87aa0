package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareEventsHelper
import com.app.dream11.chat.helpers.AutomaticContestHelper
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.helpers.DynamicContestCardHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.ui.DreamRecyclerView
import fonts.AppFeature
import fonts.BasePresenter
import fonts.DeepLinkingFeature
import fonts.MenuHandler
import fonts.ResourceProvider
import fonts.SocialFeature
import fonts.ChatBaseHandler
import fonts.LeagueListingFeature
import fonts.LinkPreviewFeature
import fonts.ReactBridgeFeature
import fonts.TimeProvider
import java.util.HashMap
import o.`WindowInsetsControllerCompat$Impl30$1`
import o.appendRecord

abstract class BaseChatWindowPresenter<T : IChattableVM>(
  protected val chatFeature: IChatFeature,
  protected val linkPreviewFeature: LinkPreviewFeature,
  protected val deepLinkingFeature: DeepLinkingFeature,
  protected val leagueListingFeature: LeagueListingFeature,
  protected val appFeature: AppFeature,
  protected val socialFeature: SocialFeature,
  protected val resourceProvider: ResourceProvider,
  private val reactBridgeFeature: ReactBridgeFeature
) : BasePresenter<T>(),
  IChatWindowHandler,
  IMessageHandler,
  ChatBaseHandler,
  GroupChatSwipeController.IMessageSwipeHandler,
  DreamRecyclerView.RecyclerCallbacks,
  IChatInputBarHandler,
  MenuHandler,
  IReactionBottomSheetListener {

  val pendingMessageVMMap: HashMap<String, ChatMessageVM> = HashMap()
  protected val chatEventHelper = ChatEventHelper(linkPreviewFeature)
  private val chatWindowMessagingHelper = ChatWindowMessagingHelper()
  private val dynamicContestCardHelper by lazy { DynamicContestCardHelper() }
  private val automaticContestHelper by lazy { AutomaticContestHelper() }

  // A disposed composite cannot take new subscriptions, so a fresh one is handed out instead.
  private val chatCompositeDisposable: appendRecord = appendRecord()
    get() = if (field.isDisposed) appendRecord() else field

  var isLastPageInMemory = true
    private set

  /**
   * flag for marking if channel is initial loading
   */
  var isInitialLoading = true
    private set
  /**
   * Lazy runs once, so this keeps whatever chatChannel holds on first access; if read before a
   * channel loads, it keeps null even after a channel arrives.
   */
  val teamShareEventsHelper: TeamShareEventsHelper by lazy { TeamShareEventsHelper(socialFeature, chatChannel) }
  private val messageMap: HashMap<Long, Long> = HashMap()
  private var chatChannel: IChatChannel? = null
  var user: IChatUser? = null
    private set
  var currentUrl: String? = null
    private set
  protected var isChatMinimiseClicked = false
  private var channelEventDisposable: `WindowInsetsControllerCompat$Impl30$1`? = null
  var numberOfMessagesSent: Int = 0
    private set
  var chatOpenedTimestamp: Long = 0
  var urlPreviewDisposable: `WindowInsetsControllerCompat$Impl30$1`? = null

  protected fun shouldShowGlEntryPoint(): Boolean {
    return automaticContestHelper.shouldStartAutomaticContestFeature(chatChannel)
  }

  /**
   * Both conditions must hold, and the limit is inclusive: with a maximum of 50, 50 members
   * qualify and 51 do not.
   */
  fun isGroupLeaderBoardEnable(members: Int): Boolean {
    return members <= socialFeature.getMaxGroupMemberCount() &&
        socialFeature.isGroupLeaderboardV3Enabled()
  }

  fun shouldShowNotification(groupId: String): Boolean {
    return automaticContestHelper.shouldShowNotification(groupId, chatChannel)
  }

  protected val chatWindowVM: BaseChatWindowVM
    get() = pageVM.baseChatWindowVM

  protected val chatInpurbarVM: ChatWindowInputBarVM
    get() = pageVM.chatInputbarVM()

  private fun setChatChannel(chatChannel: IChatChannel) {
    this.chatChannel = chatChannel
    chatEventHelper.setChatChannel(chatChannel)
  }

  var isGroupLeaderBoardDeeplink = false
    private set
  var isPaginationMessageLoadingInProgress = false
    private set
  var isTopPaginationEnable = false
    private set
  private var chatBackgroundTimestamp: Long = -1

  var longPressedMessage: ChatMessageVM? = null
    private set

  val presenterDisposable: appendRecord
    get() = compositeDisposable

  override fun initializeVM(): T? {
    val currentFlowState = flowState
    val groupFlowState = if (currentFlowState is GroupChatFlowState) {
      currentFlowState
    } else {
      null
    }
    // This is false for any flow state other than a group chat flow.
    isGroupLeaderBoardDeeplink = groupFlowState?.isOpenGroupLeaderBoard() ?: false
    val vm = getVM()
    // Taken when the VM is created, before the channel has loaded.
    chatOpenedTimestamp = currentTime
    return vm
  }

  override fun postPageVM(pageVM: T) {
    super.postPageVM(pageVM)
    loadChannel(pageVM.baseChatWindowVM)
    // addAll appends, so running this twice on the same VM would list the default reactions twice.
    chatWindowVM.reactions.addAll(socialFeature.getDefaultReactions())
    rnJoinCallbackForUiUpdate()
  }

  val currentTime: Long
    get() = TimeProvider.currentTimeMillis()

  fun getChatWindowVM(vm: T): BaseChatWindowVM? {
    return vm.baseChatWindowVM
  }

  /**
   * The chat is disconnected and all local window state is cleared before the channel is loaded
   * again.
   */
  fun refreshChannel() {
    chatFeature.disconnectChat()
    chatInpurbarVM.setTypedText("")
    resetUrlData()
    chatWindowVM.clearMessages()
    messageMap.clear()
    chatInpurbarVM.resetReplyMessage()
    loadChannel(chatWindowVM)
  }

  private fun clearDataIfAny() {
    //Clear data listener which we add
    chatChannel?.destroyChannel()
    //Clear event listener for channel
    channelEventDisposable?.dispose()
    //clear disposable for the channel
    chatCompositeDisposable.Instrument()
    chatCompositeDisposable.dispose()
  }

  fun loadChannel(pageVM: BaseChatWindowVM) {
    // Without an initialised Sendbird client, no connection is attempted; the error state is shown
    // and the progress bar hidden.
    if (!socialFeature.isSendbirdInitialised()) {
      pageVM.shouldShowErrorState.set(true)
      showHideProgressBar(false)
      return
    }
    // Earlier channel listeners and subscriptions are torn down before reconnecting, so an old
    // channel cannot keep delivering into this window.
    clearDataIfAny()
    // The progress bar is shown at the start and hidden once the user is stored, before the
    // channel is fetched. The second callback sets the error state if the chain fails.
    chatCompositeDisposable.InstrumentAction(
        chatFeature.connectChat()
            .Instrument {
              showHideProgressBar(true)
            }
            .valueOf { chatUser: IChatUser ->
              user = chatUser
            }
            .valueOf { ->
              showHideProgressBar(false)
            }
            .`ag$a` { getChannelObservable() }
            .valueOf({
              onChannelLoaded(it, pageVM)
            }, {
              pageVM.shouldShowErrorState.set(true)
              showHideProgressBar(false)
            }))
  }

  fun getSourceFromFlowState(): String {
    // This is an empty string when there is no flow state.
    return flowState?.flowState?.toString() ?: ""
  }

  fun onChannelLoaded(
      chatChannel: IChatChannel, pageVM: BaseChatWindowVM) {
    // The channel is stored, and passed to chatEventHelper, before onChannelReady so anything it
    // triggers already sees it.
    setChatChannel(chatChannel)
    onChannelReady(chatChannel, pageVM)
  }
}
