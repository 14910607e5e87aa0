/*
 * Drives a one-to-one chat window. It fetches the channel by the URL in the flow state, and once
 * the base presenter reports the channel ready it loads messages, observes typing and channel
 * events, reads mute info and fetches the relationship status with the opponent. That status,
 * together with the channel's member states (joined or invited, DM or ghost channel), selects what
 * the bottom area shows: an info bar, an accept/reject/block panel, the input bar, a loader, or
 * nothing. Channel events, feature-update streams and a React bridge request all lead back to a
 * status refetch, and the isDataRefreshing flag drops new fetches while one is running. Menu,
 * toolbar, back and minimize actions become view events, and the two feature-update subscriptions
 * made in getVM are disposed in onDestroy.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatSelectedFeatureUpdate
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatToolbarVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.H2hBannerVm
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11Pro.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import com.app.dream11.dream11.DreamApplication
import o.AppStateManager as AppFeature
import o.CLObjectId
import o.CLPlayerUserId
import o.ChannelUrl
import o.ChatH2hBannerClick
import common.PopupMenuItem as ChatMenuItem
import common.ViewEvent as DataViewEvent
import o.DeepLinkHandler as DeepLinkingFeature
import shared.ErrorFeatureResponse as ErrorValue
import shared.LeagueListingFeature
import common.UrlPreviewService as LinkPreviewFeature
import o.SocialManager as ProfileFeature
import o.AppStateManager as ReactBridgeFeature
import o.RequestName as BridgeEvent
import common.RNEvent
import o.PromiseRegistry as ReactEventSender
import common.ReactEventEmitter
import common.ResourceProvider
import shared.BlockUserCallback as ResultCallback
import o.SelfScore
import o.SocialManager as SocialFeature
import common.ViewEvent
import common.getMuteExpirationDate
import fonts.runBlock
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Adds the one-to-one rules to the base chat window presenter and also handles toolbar and
 * head-to-head banner callbacks. pageVM comes from getVM, and the current channel is cached in
 * oneToOneChatChannel.
 */
class OneToOneChatWindowPresenter(
  chatFeature: IChatFeature,
  linkPreviewFeature: LinkPreviewFeature,
  deepLinkingFeature: DeepLinkingFeature,
  leagueListingFeature: LeagueListingFeature,
  appFeature: AppFeature,
  socialFeature: SocialFeature,
  val profileFeature: ProfileFeature,
  resourceProvider: ResourceProvider,
  reactBridgeFeature: ReactBridgeFeature
) : BaseChatWindowPresenter<OneToOneChatVM>(
  chatFeature,
  linkPreviewFeature,
  deepLinkingFeature,
  leagueListingFeature,
  appFeature,
  socialFeature,
  resourceProvider,
  reactBridgeFeature
),
    ChatToolbarVM.Handler, H2hBannerVm.H2HInteraction {

  /**
   * Guard for fetchRelationShipStatus. It is raised when the refresh subscription starts and
   * cleared on the first opponent-info item or on error. A call made in between returns at once
   * and is dropped, not queued.
   */
  private var isDataRefreshing = false

  /**
   * Latest relationship status with the opponent. It can be set only within this module and is
   * read for menu building, status labels and analytics. While it is null, getUserStatus returns
   * an empty string and the block checks in getMenuItems see no block.
   */
  var connectionStatus: MyConnectionStatus? = null
    internal set

  /**
   * Identifier passed to the accept, reject, block, exit and unblock calls. When it is null,
   * exitChat does nothing beyond its analytics event, and the other calls receive an empty string.
   */
  var userGuid: String? = null
    internal set

  /**
   * This field and socialFeatureUpdate hold the subscriptions made in getVM. They are outside
   * compositeDisposable, so onDestroy disposes them explicitly.
   */
  private var profileFeatureUpdate: Disposable? = null

  private var socialFeatureUpdate: Disposable? = null

  /**
   * The private setter pushes every assignment to the page VM as well, so the view model always
   * sees the same channel as the presenter.
   */
  var oneToOneChatChannel: IOneToOneChatChannel? = null
    private set(value) {
      field = value
      pageVM.setOneToOneChatChannel(value)
    }

  /**
   * Cached mute details, stored by showUserMuteInfoUI only for an active mute with a positive end
   * time. handleUI replays them on later status refreshes without a new request.
   */
  var userMuteInfo: MuteInfo? = null

  /**
   * Callback for block-user operations. Success posts the close event, errors go through the
   * shared error path, and connection-status updates are ignored.
   */
  val blockUserResultCallback: ResultCallback = object : ResultCallback {
    override fun onSuccess(message: String) {
      finishPage()
    }

    override fun onError(error: ErrorValue) {
      postError(error)
    }

    override fun onConnectionStatusUpdate(status: MyConnectionStatus) {
    }
  }

  /**
   * Builds the page view model and its child view models, and subscribes to feature updates that
   * trigger a status refresh. chatRetentionIconVisibility casts flowState without a check, so
   * flowState must already be a OneToOneChatFlowState when this runs.
   */
  override fun getVM(): OneToOneChatVM {
    val baseChatWindowVM =
      BaseChatWindowVM(this, this)

    // Feature flag deciding whether the input bar exists at all, independent of channel state.
    val shouldShowInputBar = socialFeature.isChatInputFeatureEnabled()
    // Chatting is allowed only while the channel is ready and the connection is up. combineLatest
    // emits nothing until both flags have emitted once, then re-evaluates on each change. For
    // example, ready=true and connected=false gives false.
    val canUserChat =
      Observable.combineLatest(
        baseChatWindowVM.isChannelReady.asObservable(),
        baseChatWindowVM.isConnectedWithSendbird
          .asObservable(),
        BiFunction<Boolean, Boolean, Boolean> { isChannelReady, isConnected ->
          isChannelReady && isConnected // Combine the two flags
        }
      )
    val vmInputBar = ChatWindowInputBarVM(
      shouldShowInputBar,
      canUserChat,
      this, this
    )

    // Whether the head-to-head banner is enabled. The same flag gates updateH2HData.
    val hasH2hData = socialFeature.isShowHeadToHeadDm()
    val h2hBannerVm =
      H2hBannerVm(resourceProvider, this, hasH2hData)

    // The toolbar starts with an empty name, picture and status. The minimize icon and three-dot
    // menu visibility are read from the flow state.
    val vmToolbar = ChatToolbarVM(
      hostName = "",
      profileUrl = "",
      status = "",
      isRetentionEnabled = chatRetentionIconVisibility(),
      handler = this,
      showThreeDot = getShowMenuBar()
    )

    profileFeatureUpdate = profileFeature.subscribeFeatureUpdate()
      .subscribe {
        // A request message sent elsewhere changes the channel state, so the bottom area is
        // recomputed through a fresh status fetch.
        if (it.eventType == EventType.ONE_ON_ONE_REQUEST_MESSAGE_SENT) {
          refreshUi()
        }
      }

    socialFeatureUpdate = socialFeature.subscribeFeatureUpdate()
      .subscribe {
        // A relationship status change refetches status so that the bottom bar and the menu match
        // it.
        if (it.eventType == EventType.RELATIONSHIP_STATUS_CHANGED) {
          refreshUi()
        }
      }
    // The feature's one-to-one-disabled flag is passed through to the VM unchanged.
    return OneToOneChatVM(
      baseChatWindowVM,
      vmToolbar,
      vmInputBar,
      h2hBannerVm,
      socialFeature.isOneToOneChatDisabled()
    )
  }

  /**
   * Posts a data view event with a fixed code and no payload. Block success, reject success and
   * decline-and-block success all end here.
   */
  private fun finishPage() {
    postDataViewEvent(DataViewEvent(8, null))
  }

  /**
   * Looks up the channel by the flow-state URL and caches each emitted channel in
   * oneToOneChatChannel, which also updates the VM. It then hands the channel to the base
   * presenter typed as IChatChannel.
   */
  override fun getChannelObservable(): Observable<IChatChannel> {
    val oneOnChannelById =
      chatFeature.getOneOnChannelById(getChannelUrl())
    return oneOnChannelById.map<IChatChannel> { channel ->
      oneToOneChatChannel = channel
      channel
    }
  }

  private fun getChannelUrl(): String {
    // Unchecked cast: this throws unless flowState is a BaseChatFlowState.
    val flowState = flowState as BaseChatFlowState
    return flowState.getChatUrl()
  }

  /**
   * Channel load errors are mapped by the app feature before being posted to the view.
   */
  override fun onChannelError(e: Throwable) {
    postError(appFeature.mapError(e))
  }

  /**
   * Runs once the base presenter has the channel and window VM, and starts independent
   * subscriptions. Relationship status is fetched with isRefresh false, only when a channel is
   * cached, and inside fetchRelationShipStatus only for a positive opponent id. So a missing
   * opponent (-1) leaves the bottom area unchanged.
   */
  override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
    updateUnreadCount(chatChannel, windowVM)
    subscribeForConnectionEvents(windowVM)
    loadInitialMessages(chatChannel, windowVM)
    observeTypingEvents(chatChannel)
    subscribeForChannelEvent()
    loadUserMutedInfo()
    val channel = oneToOneChatChannel
    val userId = channel?.getOpponent()?.getDream11UserId() ?: -1
    if (channel != null) {
      // The first load (not a refresh) also tracks the chat as opened.
      fetchRelationShipStatus(userId, channel, false)
    }
    // Menu visibility depends on the cached channel, so it is posted after the channel is known.
    updateEllipseVisiblity()
  }

  /**
   * Fetches mute details only for a muted user who has joined. The request runs on the io
   * scheduler, the result is delivered on the main thread, and the subscription lives in
   * compositeDisposable.
   */
  fun loadUserMutedInfo() {
    val channel = oneToOneChatChannel
    if (channel != null && channel.isUserMuted() && channel.amInJoinedState()) {
      compositeDisposable.add(
        channel.getCurrentUserMuteInfo()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe({ muteInfo ->
            showUserMuteInfoUI(muteInfo)
          }, { throwable ->
            onUserMuteInfoFailure(throwable)
          })
      )
    }
  }

  /**
   * Shows the muted bar only for an active mute with a positive end time. Null info, isMuted false
   * or an endAt of 0 returns without touching the cache or the UI. The end time is formatted into
   * the message text.
   */
  fun showUserMuteInfoUI(userMuteInfo: MuteInfo?) {
    if (userMuteInfo?.isMuted != true) return
    val endTime = userMuteInfo?.endAt ?: 0L
    if (endTime <= 0L) return
    // Cached so that handleUI can redraw the mute bar after later status refreshes.
    this.userMuteInfo = userMuteInfo
    // No bar is drawn while no channel is cached, though the info above is still cached.
    oneToOneChatChannel?.let {
      showBottomInfoBar(
        OneToOneChatBottomInfo(
          itemText = resourceProvider.getString(
            R.string.chat_user_muted_message,
            (userMuteInfo?.endAt ?: 0L).getMuteExpirationDate()
          ),
          itemTextColor = resourceProvider.getColor(R.color.menu_item_text),
          infoText1 = resourceProvider.getString(R.string.chat_completed_choices_more_info),
          infoText1Color = resourceProvider.getColor(R.color.menu_item_text),
          itemClickListener1 = communityGuidineListener,
          infoText1Bg = resourceProvider.getColor(R.color.chat_community_guidelines)
        )
      )
    }
  }

  /**
   * Only ErrorModel failures are mapped and shown; any other throwable is dropped silently.
   */
  fun onUserMuteInfoFailure(t: Throwable) {
    if (t is ErrorModel) {
      postError(socialFeature.mapError(t as Throwable))
    }
  }

  /**
   * Skipped until a channel is cached. After that, it posts the result of isMenuVisible under
   * UPDATE_ELLIPSES_VISIBILITY.
   */
  internal fun updateEllipseVisiblity() {
    if (oneToOneChatChannel == null) return
    postDataViewEvent(DataViewEvent(UPDATE_ELLIPSES_VISIBILITY, isMenuVisible()))
  }

  /**
   * Uses the channel name as the opponent's display name, or an empty string while no channel is
   * cached.
   */
  fun getOpponentName(): String {
    return oneToOneChatChannel?.getChannelName() ?: ""
  }

  private fun hasUserBlockedOpponent(status: MyConnectionStatus) =
    status == MyConnectionStatus.BLOCK

  /**
   * Chooses the bottom area from the relationship status and the channel member states. The first
   * matching branch wins, so order matters: mute, then both block directions, then invitation
   * states, then ghost-channel cases, then an open DM, and otherwise everything is hidden. For
   * example, a muted user who is also blocked by the opponent sees only the mute bar while
   * isUserMuted is true and mute info is cached.
   */
  fun handleUI(
    chatChannel: IOneToOneChatChannel,
    relationshipStatus: MyConnectionStatus
  ) {
    updateEllipseVisiblity()
    // Requires cached mute info. Without it, a muted user falls through to the status checks
    // below.
    if (chatChannel.isUserMuted() && userMuteInfo != null) {
      showUserMuteInfoUI(userMuteInfo)
    } else if (hasUserBlockedOpponent(relationshipStatus)) {
      showBottomInfoBar(
        OneToOneChatBottomInfo(
          itemText = resourceProvider.getString(
            R.string.one_to_one_chat_user_blocked_message,
            getOpponentName()
          ),
          itemTextColor = resourceProvider.getColor(R.color.one_to_one_chat_red),
          infoText1 = resourceProvider.getString(R.string.chat_click_here_to_follow),
          infoText1Color = resourceProvider.getColor(R.color.one_to_one_chat_red),
          itemClickListener1 = ::unblockAndFollow,
          infoText1Bg = resourceProvider.getColor(R.color.chat_color_on_primary1)
        )
      )
    } else if (isUserBlockedByOpponent(relationshipStatus)) {
      showBottomInfoBar(
        OneToOneChatBottomInfo(
          itemText = resourceProvider.getString(
            R.string.one_to_one_chat_got_blocked_title,
            getOpponentName()
          ),
          itemTextColor = resourceProvider.getColor(R.color.one_to_one_chat_red),
          infoText1 = null,
          infoText1Color = null,
          itemClickListener1 = null,
          infoText1Bg = resourceProvider.getColor(R.color.chat_color_on_primary1)
        )
      )
    } else if (isUserInInvitedState(chatChannel)) {
      // An invited user gets three actions. Reject and block each open a confirmation dialog
      // first, while accept acts at once.
      showAcceptanceInfo(
        OneToOneChatAcceptanceVM(
          {
            showRejectInvitationConfirmationDialog()
          },
          {
            acceptChannelInvitation()
          },
          {
            showBlockUserConfirmationDialog()
          },
          resourceProvider.getString(
            R.string.one_to_one_chat_request_title_text,
            getOpponentName()
          )
        )
      )
    } else if (isOpponentInvitedState(chatChannel)) {
      showBottomInfoBar(
        OneToOneChatBottomInfo(
          itemText = resourceProvider.getString(
            R.string.one_to_one_chat_request_sent_title,
            getOpponentName()
          ),
          itemTextColor = resourceProvider.getColor(R.color.one_to_one_chat_red),
          infoText1 = null,
          infoText1Color = null,
          itemClickListener1 = null,
          infoText1Bg = resourceProvider.getColor(R.color.chat_color_on_primary1)
        )
      )
    } else if (hasOpponentRejectedInvitation(
        chatChannel
      ) || haveBothUnfollowedEachOther(chatChannel)
    ) {
      // Ghost channel where the opponent is still invited or both are: the bar offers a new
      // message request through the request form.
      showBottomInfoBar(
        OneToOneChatBottomInfo(
          itemText = resourceProvider.getString(
            R.string.one_to_one_chat_unfollowed_title,
            getOpponentName()
          ),
          itemTextColor = resourceProvider.getColor(R.color.one_to_one_chat_gray),
          infoText1 = resourceProvider.getString(R.string.chat_send_message),
          infoText1Color = resourceProvider.getColor(R.color.one_to_one_chat_gray),
          itemClickListener1 = openBottomRequestForm,
          infoText1Bg = resourceProvider.getColor(R.color.one_to_one_chat_light_gray)
        )
      )
    } else if (hasUserRejectedInvitation(chatChannel)) {
      showBottomInfoBar(
        OneToOneChatBottomInfo(
          itemText = resourceProvider.getString(
            R.string.one_to_one_chat_you_rejected_request,
            getOpponentName()
          ),
          itemTextColor = resourceProvider.getColor(R.color.one_to_one_chat_gray),
          infoText1 = resourceProvider.getString(R.string.chat_send_message),
          infoText1Color = resourceProvider.getColor(R.color.one_to_one_chat_gray),
          itemClickListener1 = openBottomRequestForm,
          infoText1Bg = resourceProvider.getColor(R.color.one_to_one_chat_light_gray)
        )
      )
    } else if (isChannelOpenForChatting(chatChannel)) {
      // Reached only when no mute, block, invitation or ghost state applies and both members have
      // joined the DM.
      showInputBar()
    } else {
      // Any other member-state combination hides all bottom controls.
      disableBottom()
    }
  }

  /**
   * Opens the message-request form. The flow-state screen name selects the screen id: for example
   * "profile" gives profile_chat_bottom_bar, and any unknown name gives chat_bottom_bar. A bridge
   * promise is registered for the MessageSentSuccessfully request so that a resolved send
   * refreshes the bottom area. Its rejection callback does nothing.
   */
  private val openBottomRequestForm: () -> Unit = {
    val screenName = getScreenNameFromFlowState()

    val fromScreenId = when (screenName) {
      "profile" -> "profile_chat_bottom_bar"
      "startdm" -> "startdm_chat_bottom_bar"
      else -> "chat_bottom_bar"
    }
    chatEventHelper
      .sendMessageCTAClickedEvent(connectionStatus, getScreenNameFromFlowState())

    ReactEventSender.register(
      BridgeEvent("MessageSentSuccessfully"),
      PromiseImpl(Callback {
        refreshUi()
      }, Callback {
      })
    )

    val otherDream11UserId = oneToOneChatChannel?.getOpponent()?.getDream11UserId() ?: -1
    val screenName1 = getScreenNameFromFlowState()
    postDataViewEvent(
      ChatNavigationEvent(
        7,
        MessageRequestFormFlowstate(
          otherUserId = otherDream11UserId,
          fromScreenName = screenName1,
          fromScreenId = fromScreenId
        ).apply {
          // Channel details travel as extras, and each may be null when no channel is cached.
          putExtra("extra_channel_url", oneToOneChatChannel?.getChannelUrl())
          putExtra("extra_channel_member_count", oneToOneChatChannel?.getMemberCount())
          putExtra("extra_is_admin", oneToOneChatChannel?.isUserOperator())
          putExtra("extra_channel_type", oneToOneChatChannel?.getChannelType())
        }
      )
    )
  }

  /**
   * Only BLOCKED_BY counts, so a null status never reads as blocked.
   */
  private fun isUserBlockedByOpponent(status: MyConnectionStatus?): Boolean {
    return status == MyConnectionStatus.BLOCKED_BY
  }

  /**
   * Returns the analytics label for the chat state. Checks run in order and the first match wins.
   * Unlike handleUI, the open-chat check comes before the invitation checks. A null channel or
   * status, or a state no branch matches, gives an empty string.
   */
  fun getUserStatus(channel: IOneToOneChatChannel?, status: MyConnectionStatus?): String {
    if (status == null || channel == null) return ""
    var userStatus = ""
    when {
      hasUserBlockedOpponent(status) -> userStatus = "blocked_other_user"
      isUserBlockedByOpponent(status) -> userStatus = "got_blocked"
      isChannelOpenForChatting(channel) -> userStatus = "normal"
      isUserInInvitedState(channel) -> userStatus = "request_received"
      isOpponentInvitedState(channel) -> userStatus = "request_pending"
      hasOpponentRejectedInvitation(channel) || haveBothUnfollowedEachOther(
        channel
      ) -> userStatus = "send_follow"
      hasUserRejectedInvitation(channel) -> userStatus = "send_friends"
    }
    return userStatus
  }

  /**
   * The three DM predicates differ only in which member is joined and which is invited. Both
   * joined means the chat is open.
   */
  private fun isChannelOpenForChatting(
    chatChannel: IOneToOneChatChannel
  ): Boolean {
    return chatChannel.isDM() &&
        chatChannel.amInJoinedState() &&
        chatChannel.isOpponentInJoinedState()
  }

  private fun isUserInInvitedState(
    chatChannel: IOneToOneChatChannel
  ): Boolean {
    return chatChannel.isDM() &&
        chatChannel.isOpponentInJoinedState() &&
        chatChannel.amInInvitedState()
  }

  private fun isOpponentInvitedState(
    chatChannel: IOneToOneChatChannel
  ): Boolean {
    return chatChannel.isDM() &&
        chatChannel.amInJoinedState() &&
        chatChannel.isOpponentInInvitedState()
  }

  /**
   * The ghost-channel predicates mirror the DM ones. handleUI treats "user joined, opponent
   * invited" and "both invited" alike.
   */
  private fun hasOpponentRejectedInvitation(
    chatChannel: IOneToOneChatChannel
  ): Boolean {
    return chatChannel.isGhostChannel() &&
        chatChannel.amInJoinedState() &&
        chatChannel.isOpponentInInvitedState()
  }

  private fun hasUserRejectedInvitation(
    chatChannel: IOneToOneChatChannel
  ): Boolean {
    return chatChannel.isGhostChannel() &&
        chatChannel.isOpponentInJoinedState() &&
        chatChannel.amInInvitedState()
  }

  private fun haveBothUnfollowedEachOther(
    chatChannel: IOneToOneChatChannel
  ): Boolean {
    return chatChannel.isGhostChannel() &&
        chatChannel.amInInvitedState() &&
        chatChannel.isOpponentInInvitedState()
  }

  /**
   * The four bottom flags are always set together so that only the info bar is visible. Each show
   * helper below follows the same pattern for its own area.
   */
  private fun showBottomInfoBar(bottomInfo: OneToOneChatBottomInfo) {
    (pageVM as OneToOneChatVM).getBottomCTA().set(bottomInfo)
    pageVM.getShouldShowChatInputbar().set(false)
    pageVM.getShouldShowBottomAcceptance().set(false)
    pageVM.getShouldShowBottomCTA().set(true)
    pageVM.getShouldShowBottomStateLoader().set(false)
  }

  /**
   * Stores the acceptance VM and makes the acceptance panel the only visible bottom area.
   */
  private fun showAcceptanceInfo(acceptanceVM: OneToOneChatAcceptanceVM) {
    (pageVM as OneToOneChatVM).getOneToOneChatAcceptanceVM().set(acceptanceVM)
    pageVM.getShouldShowChatInputbar().set(false)
    pageVM.getShouldShowBottomAcceptance().set(true)
    pageVM.getShouldShowBottomCTA().set(false)
    pageVM.getShouldShowBottomStateLoader().set(false)
  }

  /**
   * Only the input bar is visible, which also makes canUserSendMessage return true.
   */
  private fun showInputBar() {
    pageVM.getShouldShowChatInputbar().set(true)
    pageVM.getShouldShowBottomAcceptance().set(false)
    pageVM.getShouldShowBottomCTA().set(false)
    pageVM.getShouldShowBottomStateLoader().set(false)
  }

  /**
   * Loader only. fetchRelationShipStatus shows it while a refresh is running.
   */
  private fun showBottomStateLoader() {
    pageVM.getShouldShowChatInputbar().set(false)
    pageVM.getShouldShowBottomAcceptance().set(false)
    pageVM.getShouldShowBottomCTA().set(false)
    pageVM.getShouldShowBottomStateLoader().set(true)
  }

  /**
   * Refreshes the channel, then loads opponent info for userId, and passes the result, the
   * channel, the page VM and isRefresh to the success or error handler. Returns at once while
   * another fetch is running, when pageVM is null, or when userId is not positive. The loader is
   * shown on subscribe; what replaces it afterwards is up to the handlers.
   */
  fun fetchRelationShipStatus(
    userId: Int,
    chatChannel: IOneToOneChatChannel,
    isRefresh: Boolean = true
  ) {
    if (isDataRefreshing) return
    // Inside run, this refers to the page VM, which the success handler receives as its last
    // argument.
    pageVM?.run {
      if (userId > 0) {
        compositeDisposable.add(
          chatChannel.refresh()
            .doOnSubscribe {
              // Raised when the subscription starts, and the loader replaces whatever bottom area
              // was visible.
              isDataRefreshing = true
              showBottomStateLoader()
            }
            .flatMap {
              // Opponent info is requested only after the channel refresh emits, so the handlers
              // see the refreshed member states.
              socialFeature.getOpponentInfo(userId)
            }
            .doOnNext {
              // doOnNext runs before the subscriber, so the flag is already cleared when a handler
              // runs and a handler may start another fetch.
              isDataRefreshing = false
            }
            .doOnError {
              isDataRefreshing = false
            }
            .subscribe(
              FetchRelationShipStatusSuccessHandler(isRefresh, this@OneToOneChatWindowPresenter, chatChannel, this)::invoke,
              FetchRelationShipStatusErrorHandler(isRefresh, this@OneToOneChatWindowPresenter, chatChannel)::invoke
            )
        )
      }
    }
  }

  /**
   * Fills the head-to-head banner only when the feature flag is on. Missing scores show as 0, and
   * the self side gets a localized label. refreshData is called after all fields are set.
   */
  internal fun updateH2HData(
    oneToOneChatVM: OneToOneChatVM,
    headToHeadScore: GetOpponentInformationForChatWindowQuery.HeadToHeadScore?
  ) {
    if (!socialFeature.isShowHeadToHeadDm()) return
    oneToOneChatVM.h2hBannerVm.opponentTeamName.set(getOpponentName())
    oneToOneChatVM.h2hBannerVm.selfTeamName.set(resourceProvider.getString(R.string.contest_you))
    oneToOneChatVM.h2hBannerVm.opponentScore.set(headToHeadScore?.opponent ?: 0)
    oneToOneChatVM.h2hBannerVm.selfScore.set(headToHeadScore?.self ?: 0)
    oneToOneChatVM.h2hBannerVm.refreshData()
  }

  fun hasProfilePic(imageUrl: String?): Boolean {
    return !imageUrl.isNullOrEmpty()
  }

  /**
   * Null when the flow state is of another type.
   */
  fun getContestIdFlowState(): String? {
    return (flowState as? OneToOneChatFlowState)?.getContestId()
  }

  /**
   * Defaults to showing the menu when the flow state is of another type or has no preference.
   */
  fun getShowMenuBar(): Boolean {
    return (flowState as? OneToOneChatFlowState)?.getShouldShowMenuBar() ?: true
  }

  /**
   * Unchecked cast: this throws unless flowState is a OneToOneChatFlowState.
   */
  fun chatRetentionIconVisibility(): Boolean {
    return (flowState as OneToOneChatFlowState).showMinimizeButton()
  }

  /**
   * Tracks the accept tap and the follow click; the user type is resolved asynchronously and is
   * empty on failure. It then calls the status service for this channel. On success it hides the
   * progress bar, reloads mute info, refetches status as a refresh and broadcasts
   * ONE_ON_ONE_REQUEST_ACCEPTED. Both tracking calls still fire when no channel is cached; only
   * the service call is skipped.
   */
  fun acceptChannelInvitation() {
    chatEventHelper.trackMessageRequestInteractedEvent("accept")

    val oppId = oneToOneChatChannel?.getOpponent()?.getDream11UserId() ?: -1
    getUserType(oppId) { userType ->
      chatEventHelper.trackFollowButtonClickedEvent(userType)
    }

    val channel = oneToOneChatChannel ?: return
    socialFeature.getUserStatusBoolean(
      channel.getChannelUrl(),
      userGuid ?: ""
    )
      .doOnSubscribe {
        showHideProgressBar(true)
      }
      .doOnError {
        showHideProgressBar(false)
      }
      .doOnNext {
        showHideProgressBar(false)
        loadUserMutedInfo()
        // A refresh: the bottom area is redrawn for the new status.
        fetchRelationShipStatus(channel.getOpponent()?.getDream11UserId() ?: -1, channel)
        socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_ON_ONE_REQUEST_ACCEPTED))
      }
      .subscribe({
      }, {
        postError(socialFeature.mapError(it as Throwable))
      })
  }

  /**
   * Resolves a user type for analytics. Errors call the consumer with an empty string, so tracking
   * still happens.
   */
  private fun getUserType(userId: Int, consumer: (String) -> Unit) {
    compositeDisposable.add(
      profileFeature.getUserType(
        userId,
        false
      ).subscribe(
        GetUserTypeSuccessHandler(consumer)::invoke, { consumer("") }
      )
    )
  }

  /**
   * Ids that are not numeric are ignored.
   */
  override fun onUserProfileRequested(userId: String, userTeamName: String) {
    val id = userId.toIntOrNull() ?: return
    openUserFullProfile(id)
  }

  /**
   * Logs the confirmation choice before checking for a channel, then updates the status. On
   * success it closes the page and broadcasts ONE_ON_ONE_REQUEST_REJECTED. The progress bar is
   * hidden on both the item path and the error path.
   */
  fun rejectChannelInvitation() {
    sendRequestConfirmationPopUpEventEvent(
      "yes",
      "reject_message"
    )
    val channel = oneToOneChatChannel ?: return
    compositeDisposable.add(socialFeature.setUserStatusBoolean(
      channel.getChannelUrl(),
      userGuid ?: ""
    )
      .doOnSubscribe {
        showHideProgressBar(true)
      }
      .doOnError {
        showHideProgressBar(false)
      }
      .doOnNext {
        showHideProgressBar(false)
      }
      .subscribe({
        finishPage()
        socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_ON_ONE_REQUEST_REJECTED))
      }, {
        postError(socialFeature.mapError(it as Throwable))
      }))
  }

  /**
   * Same flow as rejectChannelInvitation but through declineAndBlock. On success it closes the
   * page, emits CHAT_REQUEST_BLOCK_SUCCESSFULLY with an empty map to the React side, and
   * broadcasts ONE_TO_ONE_USER_BLOCKED.
   */
  fun rejectAndBlockOpponent() {
    sendRequestConfirmationPopUpEventEvent(
      "yes",
      "block_message"
    )
    val channel = oneToOneChatChannel ?: return
    compositeDisposable.add(socialFeature.declineAndBlock(
      channel.getChannelUrl(),
      userGuid ?: ""
    ).doOnSubscribe {
      showHideProgressBar(true)
    }
      .doOnError {
        showHideProgressBar(false)
      }
      .doOnNext {
        showHideProgressBar(false)
      }
      .subscribe({
        finishPage()
        ReactEventEmitter.emit(
          DreamApplication.getInstance().getReactContext(), "CHAT_REQUEST_BLOCK_SUCCESSFULLY",
          RNEvent.Params.Data(WritableNativeMap()), true
        )

        socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_TO_ONE_USER_BLOCKED))
      }, {
        postError(socialFeature.mapError(it as Throwable))
      }))
  }

  /**
   * Tracks the tap and asks the view for a confirmation dialog through a fixed event code. No
   * reject is performed here, and the block variant below follows the same pattern.
   */
  private fun showRejectInvitationConfirmationDialog() {
    chatEventHelper.trackMessageRequestInteractedEvent("reject")
    postDataViewEvent(DataViewEvent(202, null))
  }

  private fun showBlockUserConfirmationDialog() {
    chatEventHelper.trackMessageRequestInteractedEvent("block")
    postDataViewEvent(DataViewEvent(201, null))
  }

  /**
   * Hides every bottom control. handleUI uses this when no state matches.
   */
  internal fun disableBottom() {
    pageVM.getShouldShowChatInputbar().set(false)
    pageVM.getShouldShowBottomStateLoader().set(false)
    pageVM.getShouldShowBottomCTA().set(false)
    pageVM.getShouldShowBottomAcceptance().set(false)
  }

  /**
   * Refetches status using the cached channel and its opponent id. It does nothing before the
   * channel is known, and fetchRelationShipStatus skips it while a fetch is running.
   */
  private fun refreshUi() {
    val channel = oneToOneChatChannel ?: return
    val userId = channel.getOpponent()?.getDream11UserId() ?: -1
    fetchRelationShipStatus(userId, channel)
  }

  /**
   * Only one-to-one channels are handled. UPDATE and ONE_ON_ONE_CHANNEL_CHANGED replace the cached
   * channel and refetch status, MUTE replaces it and reloads mute info, and other events are
   * ignored.
   */
  override fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {
    if (channel is IOneToOneChatChannel) {
      when (event) {
        ChannelEvent.UPDATE,
        ChannelEvent.ONE_ON_ONE_CHANNEL_CHANGED -> {
          oneToOneChatChannel = channel
          val userId = oneToOneChatChannel?.getOpponent()?.getDream11UserId() ?: -1
          fetchRelationShipStatus(
            userId,
            channel
          )
        }
        ChannelEvent.MUTE -> {
          oneToOneChatChannel = channel
          loadUserMutedInfo()
        }
        else -> {
        }
      }
    }
  }

  /**
   * Sending is allowed exactly when the input bar is visible, so each handleUI branch also decides
   * whether messages can be sent.
   */
  override fun canUserSendMessage(): Boolean {
    return pageVM.getShouldShowChatInputbar().get()
  }

  fun sendRequestConfirmationPopUpEventEvent(selection: String, confirmationType: String) {
    chatEventHelper.trackMessageRequestConfirmationPopUpEvent(
      selectedValue = selection,
      confirmationType = confirmationType,
      source = getSourceNameFromFlowState()
    )
  }

  /**
   * Builds the overflow menu. Mute or unmute appears only in an open DM, exit appears for a joined
   * user, and block appears for a joined user, a user who left a ghost-channel invite pending
   * while the opponent joined, or one blocked by the opponent. Each item carries pageVM as data.
   * For example, an invited user blocked by the opponent gets only block.
   */
  fun getMenuItems(
    channel: IOneToOneChatChannel,
    status: MyConnectionStatus?
  ): List<ChatMenuItem> {
    val menuItems: MutableList<ChatMenuItem> = mutableListOf()
    if (channel.amInJoinedState() && channel.isOpponentInJoinedState() &&
      channel.isDM()
    ) {
      // Push enabled means the item offers to mute; otherwise it offers to unmute.
      if (channel.isPushEnabled()) {
        menuItems.add(
          ChatMenuItem(
            MUTE_NOTIFICATION,
            resourceProvider.getString(R.string.menu_mute),
            R.drawable.ic_vector_alarm,
            null,
            this
          ).apply { data = pageVM }
        )
      } else {
        menuItems.add(
          ChatMenuItem(
            MUTE_NOTIFICATION,
            resourceProvider.getString(R.string.menu_unmute),
            R.drawable.ic_vector_alarm_silent,
            null,
            this
          ).apply { data = pageVM }
        )
      }
    }
    if (channel.amInJoinedState()) {
      menuItems.add(
        ChatMenuItem(
          EXIT_CHAT,
          resourceProvider.getString(R.string.menu_exit_chat),
          R.drawable.ic_door_exit,
          null,
          this
        ).apply { data = pageVM }
      )
    }

    if (channel.amInJoinedState() ||
      hasUserRejectedInvitation(
        channel
      ) || isUserBlockedByOpponent(status)
    ) {
      menuItems.add(
        ChatMenuItem(
          BLOCK,
          resourceProvider.getString(R.string.menu_block),
          R.drawable.d11_ic_block_user__24,
          null,
          this
        ).apply { data = pageVM }
      )
    }

    return menuItems
  }

  /**
   * Base handling runs first. Items are acted on only when their data is the one-to-one VM, as set
   * in getMenuItems.
   */
  override fun onPopupItemClick(popupMenu: ChatMenuItem) {
    super.onPopupItemClick(popupMenu)
    if (popupMenu.data is OneToOneChatVM) {
      when (popupMenu.getMenuItemId()) {
        BLOCK -> {
          postViewEvent(ViewEvent(SHOW_BLOCK_USER_BOTTOMSHEET, null))
        }
        EXIT_CHAT -> {
          chatEventHelper.sendGroupParticipantLeaveInitiatedEvent()
          postViewEvent(
            ViewEvent(
              SHOW_EXIT_CHAT_BOTTOMSHEET,
              null
            )
          )
        }
        MUTE_NOTIFICATION -> {
          oneToOneChatChannel?.let {
            // Toggles push. The event and the new preference both use the inverse of the current
            // setting, and only errors are reported back.
            chatEventHelper.sendMuteEvent(!it.isPushEnabled())
            it.setPushPreference(
              !it.isPushEnabled()
            )
              .subscribe({}, { postError(socialFeature.mapError(it as Throwable)) })
          }
        }
      }
    }
  }

  /**
   * Requires userGuid; without it only the confirmation event is logged. The exit runs on the io
   * scheduler with results on the main thread. On success it logs the leave and posts a fixed-code
   * view event, and errors post the raw throwable message instead of a mapped error.
   */
  fun exitChat() {
    sendRequestConfirmationPopUpEventEvent("yes", "exit_chat")
    userGuid?.let {
      compositeDisposable.add(socialFeature.exitChannel(it)
        .doOnNext { showHideProgressBar(false) }
        .doOnError {
          showHideProgressBar(false)
        }
        .doOnSubscribe {
          showHideProgressBar(true)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe({
          chatEventHelper.sendGroupParticipantLeftEvent()
          postDataViewEvent(DataViewEvent(33, null))
        }, {
          postError(it.message)
        }))
    }
  }

  /**
   * On success the status is refetched, so the blocked bar is redrawn for the new relationship. An
   * empty string is sent when userGuid is null.
   */
  fun unblockAndFollow() {
    compositeDisposable.add(
      profileFeature.unblockAndFollowUser(userGuid ?: "")
        .doOnError {
          showHideProgressBar(false)
        }
        .doOnSubscribe {
          showHideProgressBar(true)
        }
        .doOnNext {
          showHideProgressBar(false)
        }
        .subscribe({
          refreshUi()
        }, {
          postError(socialFeature.mapError(it as Throwable))
        })
    )
  }

  /**
   * Publishes the retention update and logs the close event with the current status label. It
   * resolves the minimize promise only when the flow state asks for it. The minimize flag is then
   * reset, so a later back press passes false unless minimize is clicked again.
   */
  fun onBackPressed() {
    publishFeatureUpdateForThumbnailRetention(chatRetentionType)

    chatEventHelper.trackChatClosedEvent(
      selection = chatCloseSelection,
      numberOfMessagesSent = numberOfMessagesSent,
      chatOpenedTimestamp = chatOpenedTimestamp,
      source = getSourceNameFromFlowState(),
      status = getUserStatus(oneToOneChatChannel, connectionStatus)
    )

    if ((flowState as? OneToOneChatFlowState)?.getShouldResolveMinimizePromise() == true) {
      resolveMinimizePromise(isChatMinimiseClicked)
    }
    isChatMinimiseClicked = false
  }

  /**
   * Base cleanup runs first, then the two feature-update subscriptions from getVM are disposed.
   */
  override fun onDestroy() {
    super.onDestroy()
    profileFeatureUpdate?.dispose()
    socialFeatureUpdate?.dispose()
  }

  /**
   * Posts the menu items for the cached channel under a fixed event code. Nothing happens before
   * the channel is known.
   */
  fun onMoreOptionClicked() {
    val chatChannel = oneToOneChatChannel ?: return
    postDataViewEvent(
      DataViewEvent(
        10,
        getMenuItems(chatChannel, connectionStatus)
      )
    )
  }

  /**
   * Builds a "name vs name" title from the sanitized opponent name and the team name of user,
   * limited to an integer resource length. Returns null when user is null.
   */
  override fun getFormattedContestName(): String? {
    val otherUser = user
    if (otherUser != null) {
      val truncatedTo1 = getSanitizedString(getOpponentName())
      val truncatedTo2 = getSanitizedString(otherUser.getTeamName())
      val totalLength = resourceProvider.getInteger(R.integer.team_name_length)
      return formatContestName(truncatedTo1, truncatedTo2, totalLength)
    }
    return null
  }

  /**
   * Gives each side half, rounded toward zero, of what remains after the four characters of " vs
   * ", then trims each side. For example, totalLength 20 gives (20 - 4) / 2 = 8, so "Challengers"
   * and "Kings" become "Challeng vs Kings". A totalLength of 2 or less gives a negative length,
   * such as (2 - 4) / 2 = -1, and substring then throws.
   */
  fun formatContestName(
    team1FullName: String,
    team2FullName: String,
    totalLength: Int
  ): String {
    val middlePart = " vs " // Middle section with spaces around "vs"
    val maxPartLength = (totalLength - middlePart.length) / 2
    val truncatedTo1 = team1FullName.substring(0, maxPartLength.coerceAtMost(team1FullName.length)).trim()
    val truncatedTo2 = team2FullName.substring(0, maxPartLength.coerceAtMost(team2FullName.length)).trim()
    val concatenatedResult = "$truncatedTo1$middlePart$truncatedTo2"
    return concatenatedResult
  }

  override fun getSourceNameForEvents(): String {
    return "dm_chat_window"
  }

  /**
   * Remembered so that onBackPressed can resolve the minimize promise with true.
   */
  override fun onMinimizeClick() {
    isChatMinimiseClicked = true
    postDataViewEvent(DataViewEvent(204, null))
  }

  override fun onMenuItemClicked() {
    onMoreOptionClicked()
  }

  /**
   * Posts only when the minimize icon is shown and a channel is cached. The update carries the
   * channel URL, its profile picture, the DM type and the given retention type.
   */
  private fun publishFeatureUpdateForThumbnailRetention(chatRetentionType: Int) {
    if (chatRetentionIconVisibility()) {
      val channel = oneToOneChatChannel ?: return
      socialFeature.postFeatureUpdate(
        ChatSelectedFeatureUpdate(
          channelUrl = channel.getChannelUrl(),
          coverUrl = channel.getChannelProfileUrl(),
          customType = "DM",
          retentionType = chatRetentionType
        )
      )
    }
  }

  /**
   * Does nothing until both the channel and its opponent are known.
   */
  override fun onToolBarClick() {
    val channel = oneToOneChatChannel ?: return
    val opponent = channel.getOpponent() ?: return
    openUserFullProfile(opponent.getDream11UserId())
  }

  /**
   * Menu item ids and view event codes compared in onPopupItemClick and posted to the view.
   */
  companion object {
    const val MUTE_NOTIFICATION = 1
    const val EXIT_CHAT = 2
    const val BLOCK = 3
    const val UPDATE_ELLIPSES_VISIBILITY = 5
    const val SHOW_EXIT_CHAT_BOTTOMSHEET = 7
    const val SHOW_BLOCK_USER_BOTTOMSHEET = 8
  }

  /**
   * Posts the same fixed-code event that a successful exitChat posts.
   */
  override fun onBackClicked() {
    postDataViewEvent(DataViewEvent(33, null))
  }

  /**
   * True while no channel is cached. Otherwise the flow state must not turn the menu off (null
   * counts as on), and at least one menu item must exist.
   */
  fun isMenuVisible(): Boolean {
    val channel = oneToOneChatChannel ?: return true
    val shouldShowMenuBar = (flowState as? OneToOneChatFlowState)?.getShouldShowMenuBar()
    return shouldShowMenuBar != false &&
        getMenuItems(channel, connectionStatus).isNotEmpty()
  }

  /**
   * Tracks the banner click inside runBlock with the channel URL, the opponent id (-1 when
   * unknown) and both scores. It then posts the scores, the opponent name and the channel URL to
   * the view as a map payload.
   */
  override fun onH2HClicked(
    selfScore: Int,
    opponentScore: Int,
    selfTeamName: String,
    opponentTeamName: String
  ) {
    runBlock {
      socialFeature.trackEvent(
        ChatH2hBannerClick(
          ChannelUrl(getChannelUrl()),
          CLPlayerUserId(
            oneToOneChatChannel?.getOpponent()?.getDream11UserId()
              ?.toLong() ?: -1L
          ),
          CLObjectId(opponentScore), SelfScore(selfScore)
        )
      )
    }

    val body = mapOf(
      "selfUserScore" to selfScore,
      "oppUserScore" to opponentScore,
      "oppUserName" to opponentTeamName,
      "channelUrl" to getChannelUrl()
    )
    postDataViewEvent(DataViewEvent(40, body))
  }

  /**
   * Posts the community guidelines URL in a view event and tracks the open with the flow-state
   * source. The muted bar uses this as its click action.
   */
  private val communityGuidineListener: () -> Unit = {
    postDataViewEvent(DataViewEvent(20, chatFeature.communityGuidelinesUrl))
    chatEventHelper.trackCommunityGuidelinesOpenedEvent(getSourceFromFlowState())
  }
}
