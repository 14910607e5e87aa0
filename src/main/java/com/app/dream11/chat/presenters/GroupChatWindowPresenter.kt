/*
 * Presents a group chat window, adding group membership, the group leaderboard band, the overflow
 * menu, admin actions and the exit-or-continue prompt for invited users to the shared chat window
 * presenter it extends. When the base class delivers the channel, onChannelReady stores it in
 * groupChatChannel, whose setter mirrors it into pageVM. It then loads mute info and leaderboard
 * ranks, and only for members does it load user status, messages, typing and channel events. Most
 * remote calls subscribe on the io scheduler and observe on the main thread, and each subscription
 * it makes is added to compositeDisposable. The screen is driven by setting observable fields on
 * pageVM and chatWindowVM and by posting numbered view and navigation events, with chatEventHelper
 * recording analytics at each user action.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.chatflowstates.AddParticipantsFlowState
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupDetailsFlowState
import com.app.dream11.chat.chatflowstates.GroupShareFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.models.ChatSelectedFeatureUpdate
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupHandler
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.myprofile.miniprofile.MiniProfileBottomSheetFlowState
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import o.PromiseRegistry
import o.RequestName as PromiseKey
import o.AppStateManager as AppFeature
import common.ViewEvent as ChatEvent
import o.DeepLinkHandler as DeepLinkingFeature
import shared.LeagueListingFeature
import common.UrlPreviewService as LinkPreviewFeature
import common.PopupMenuItem
import o.AppStateManager as ReactBridgeFeature
import common.ResourceProvider
import common.NavigationVM as ServerCallBack
import o.SocialManager as SocialFeature
import common.ViewEvent
import fonts.formatAmount
import common.getMuteExpirationDate
import fonts.AsyncRunner
import java.io.Serializable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The same instance serves as handler for the page, the exit-or-continue prompt, the leaderboard
 * band and each leaderboard row, so every view model built here is given this as its callback
 * target.
 */
class GroupChatWindowPresenter(
    chatFeature: IChatFeature,
    linkPreviewFeature: LinkPreviewFeature,
    deepLinkingFeature: DeepLinkingFeature,
    leagueListingFeature: LeagueListingFeature,
    appFeature: AppFeature,
    socialFeature: SocialFeature,
    resourceProvider: ResourceProvider,
    reactBridgeFeature: ReactBridgeFeature
) : BaseChatWindowPresenter<GroupChatVM>(
    chatFeature,
    linkPreviewFeature,
    deepLinkingFeature,
    leagueListingFeature,
    appFeature,
    socialFeature,
    resourceProvider,
    reactBridgeFeature
),
    GroupChatVM.Handler, ExitOrContinueGroupHandler,
    GroupLeaderboardVM.GroupLeaderboardInteraction, UserGlRankVm.Handler {

    /**
     * Stays null until onChannelReady assigns it, and channel events may later set it to null when
     * the channel is not a group channel; the methods below reach it through ?. or let, so group
     * actions requested before the channel is ready do nothing.
     */
    var groupChatChannel: IGroupChatChannel? = null
        set(value) {
            field = value
            // Every assignment, including those in onChannelEvents, is copied into pageVM here, so
            // the view model always sees the same channel the presenter uses.
            pageVM.groupChatChannel = value
        }

    /**
     * Built once and handed to pageVM only when the leaderboard menu icon is shown; the
     * leaderboard view model gets a fresh handler on each successful rank load instead.
     */
    private val mTaggedViewEventHandler =
        TaggedViewEventHandler(socialFeature)
    /**
     * Set on the first band scroll and never cleared here, so the scroll event is tracked at most
     * once per presenter instance.
     */
    var glBandScrolled = false

    /**
     * Row cap for the band: it is passed to every row view model and is also the threshold above
     * which a view-all row is appended.
     */
    val GL_MAX_ITEMS_GROUP_LEADERBOARD = 3

    /**
     * Returns the leaderboard view model's own list, so rows added through addLeaderboardItem,
     * showViewAll and showGroupLeaderBoardEmptyState appear in it.
     */
    fun getLeaderBoardItems() = pageVM.groupLeaderboardVM.leaderboard

    /** The leaderboard band's rows (written from the window, which lists them): a layout by the row's type, bound under obj (53), as the tree's row bindings take it. */
    fun leaderboardRowItemBinding(): ItemBinding<UserGlRankVm> = ItemBinding.of { itemBinding, _, row ->
        itemBinding.set(BR.obj, when (row.type) {
            // Only the view-all and empty types get their own layouts; TYPE_ITEM and
            // TYPE_SINGLE_ITEM rows both fall through to the plain row layout.
            UserGlRankVm.TYPE.TYPE_VIEW_ALL -> R.layout.layout_group_leaderboard_view_all
            UserGlRankVm.TYPE.TYPE_EMPTY -> R.layout.layout_group_leaderboard_empty_state
            else -> R.layout.layout_group_leaderboard_row
        })
    }


    /**
     * Builds the page view model from its parts, passing this presenter as handler to each of
     * them; the base class is expected to call it once flowState is available, since the
     * retention-icon and menubar values are read from it.
     */
    override fun getVM(): GroupChatVM {
        val chatWindowVM = BaseChatWindowVM(this, this)
        // The input bar's enabled stream is true only while the latest channel-ready value and the
        // latest connection value are both true; combineLatest emits nothing until each source has
        // emitted at least once.
        val chatInputBarVM = ChatWindowInputBarVM(
            socialFeature.isChatInputFeatureEnabled(),
            Observable.combineLatest(
                chatWindowVM.isChannelReady.asObservable(),
                chatWindowVM.isConnectedWithSendbird.asObservable(),
                BiFunction { isReady: Boolean, isConnected: Boolean -> isReady && isConnected }),
            this,
            this
        )
        val groupLeaderboardVM =
            GroupLeaderboardVM(resourceProvider, this)
        // Read once here, so a later change of flowState does not change the menubar choice; any
        // flow state that is not a GroupChatFlowState shows the menubar.
        val currentFlowState = flowState
        return GroupChatVM(
            this,
            chatWindowVM,
            chatRetentionIconVisibility(),
            chatInputBarVM,
            groupLeaderboardVM,
            (currentFlowState as? GroupChatFlowState)?.getShouldShowMenubar() ?: true,
            resourceProvider
        )
    }

    /**
     * Fetches the user's leaderboard ranks for this chat only when the leaderboard is enabled for
     * the channel's participant count; otherwise the band is left as it is.
     */
    private fun loadUserGlRank(chatUrl: String, channel: IChatChannel) {
        if (!isGroupLeaderBoardEnable(channel.getParticipantCount()))
            return
        this.compositeDisposable.add(
            socialFeature
                .getGlRanks(chatUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onUserGlRankSuccess(it) },
                    { onUserGlRankError() })
        )
    }

    /**
     * Any failure of the rank request hides the band's entry point, so a failed load shows no
     * leaderboard band at all.
     */
    private fun onUserGlRankError() {
        pageVM.groupLeaderboardVM.leaderboardEntryPointBandVisibility.set(false)
    }

    /**
     * Order matters: the one-time info sheet is requested before the rows are built, the band is
     * made visible even when no rows were added, and event 41 is posted last on every success.
     */
    fun onUserGlRankSuccess(data: GlRanksQuery.Data) {
        startGroupLeaderboardInfoSheet()
        setGroupLeaderBoardData(data)
        pageVM.groupLeaderboardVM.leaderboardEntryPointBandVisibility.set(true)
        // A new tagged handler is set on each success, unlike the shared mTaggedViewEventHandler
        // used for pageVM below.
        pageVM.groupLeaderboardVM.taggedViewEventHandler.set(TaggedViewEventHandler(socialFeature))
        // The leaderboard menu icon and its tag appear only when the band has at least one rank
        // and the entry-point check passes; otherwise the band shows but the menu icon keeps its
        // earlier state.
        if (!data.glBand?.glRanks.isNullOrEmpty() && shouldShowGlEntryPoint()) {
            pageVM?.shouldShowGlMenuIcon?.set(true)
            pageVM?.taggedViewEventHandler?.set(mTaggedViewEventHandler)
            pageVM?.glIxtelinTag?.set(resourceProvider.getString(R.string.ixtelin_gl_band_loaded))
        }
        postDataViewEvent(ChatEvent(41, null))
    }

    /**
     * Marks the info as shown before posting event 43, so the sheet is requested only while
     * socialFeature still reports it as unseen.
     */
    fun startGroupLeaderboardInfoSheet() {
        if (socialFeature.shouldShowGroupLeaderboardInfo()) {
            socialFeature.markGroupLeaderboardInfoShown()
            postDataViewEvent(ChatEvent(43, groupChatChannel?.getChannelUrl() ?: ""))
        }
    }

    /**
     * Turns the rank response into band rows; a null rank list leaves the list untouched. With
     * glCount 5 and three ranks, three TYPE_ITEM rows are added, then a view-all row because 5 is
     * greater than 3, and tracking records 3 ranks with showViewAll true.
     */
    private fun setGroupLeaderBoardData(data: GlRanksQuery.Data) {
        if (data.glBand?.glRanks == null)
            return
        (data.glBand.glCount?.toInt() ?: 0).also { totalEntries ->
            if (totalEntries == 0) {
                showGroupLeaderBoardEmptyState(data.glBand.glRanks)
                return
            }
            data.glBand.glRanks.forEachIndexed { index, item ->
                val userGlRankVm = if (totalEntries == 1) {
                    UserGlRankVm(
                        this, resourceProvider,
                        UserGlRankVm.TYPE.TYPE_SINGLE_ITEM,
                        data.glBand.glRanks.size,
                        GL_MAX_ITEMS_GROUP_LEADERBOARD, index
                    )
                } else
                    UserGlRankVm(
                        this, resourceProvider,
                        UserGlRankVm.TYPE.TYPE_ITEM,
                        data.glBand.glRanks.size,
                        GL_MAX_ITEMS_GROUP_LEADERBOARD, index
                    )
                // The row index is passed through unchanged, so a skipped row still uses up its
                // index and later rows keep their original positions.
                addLeaderboardItem(item, userGlRankVm, index)
            }
            val showViewAll = totalEntries > GL_MAX_ITEMS_GROUP_LEADERBOARD
            if (showViewAll) {
                showViewAll(totalEntries)
            }
            // Tracking runs off the calling thread and reports the number of ranks received, which
            // can differ from glCount.
            AsyncRunner.runInBackground {
                chatEventHelper.trackGlBandLoaded(
                    data.glBand.glRanks.size,
                    showViewAll
                )
            }
        }
    }

    /**
     * Fills one row from a rank and adds it to the band; when socialFeature has no game for the
     * rank's wlsId, the row is dropped and never added.
     */
    private fun addLeaderboardItem(
        it: GlRanksQuery.GlRank,
        userGlRankVm: UserGlRankVm,
        index: Int
    ) {
        (socialFeature.getGameByWlsId(it.wlsId.toString()) ?: return).also { gameConfig ->
            val rsStatus = getGlPotStatus(
                it.rsStatus,
                it.glPotAmountInfo?.amountWon?.amount,
                it.glPotAmountInfo?.currentPot?.amount
            )
            // Both pot texts are computed from the same status and amounts; the row's visibility
            // flags below depend on which of them is null.
            val rsStatusWinning = getGlPotWinning(
                it.rsStatus,
                it.glPotAmountInfo?.amountWon?.amount,
                it.glPotAmountInfo?.currentPot?.amount
            )
            // Picks the winnings icon only for a completed round with a positive amount won.
            val icon = getGlBandIcon(
                it.rsStatus,
                it.glPotAmountInfo?.amountWon?.amount
            )

            userGlRankVm.data = it
            userGlRankVm.backgroundShape = userGlRankVm.getBackgroundResource(index)
            userGlRankVm.tourName = userGlRankVm.getTourName(it.rank, it.tourName)
            userGlRankVm.rank = userGlRankVm.getRank(it.rank)
            userGlRankVm.sportIcon = gameConfig.getIconImage()
            userGlRankVm.rankArrowVisibility = userGlRankVm.getRankArrowVisibility(it.rankChange)
            userGlRankVm.rankArrow = userGlRankVm.getRankArrow(it.rankChange)
            userGlRankVm.rankArrowColor = userGlRankVm.getArrowColor()
            // Incentive content shows only when the rank enables incentivisation and at least one
            // of the two pot texts exists.
            userGlRankVm.showIncentivisation =
                it.incentivisationEnabled && (rsStatus != null || rsStatusWinning != null)
            // The pot description shows only for a non-empty status text, so a null status hides
            // it regardless of incentivisation.
            userGlRankVm.potStatusVisibility =
                rsStatus?.isNotEmpty() ?: false
            // The amount line follows incentivisation alone once a winning text exists; a
            // completed round with nothing won still shows it, because that case yields the
            // no-winnings text.
            userGlRankVm.showWinningsPot =
                it.incentivisationEnabled && rsStatusWinning != null
            userGlRankVm.glPotDesc = rsStatus
            userGlRankVm.glPotAmount = rsStatusWinning
            userGlRankVm.glBandIcon = icon

            pageVM.groupLeaderboardVM.addLeaderboardItem(userGlRankVm)
        }
    }

    /**
     * A null amount counts as zero, so a completed round with a null or zero amount gets the pot
     * icon.
     */
    private fun getGlBandIcon(rsStatus: GlRsStatus?, amountWon: Double?): Int {
        return if (rsStatus == GlRsStatus.COMPLETED && (amountWon ?: 0.0) > 0.0)
            R.drawable.earn
        else
            R.drawable.gl_pot_icon
    }

    /**
     * Returns the amount text for the row. COMPLETED gives the formatted amount won when it is
     * positive and the no-winnings text otherwise, so it is never null. LIVE gives the formatted
     * current pot only when it is positive, and every other status, including null, gives null.
     */
    private fun getGlPotWinning(
        rsStatus: GlRsStatus?,
        amountWon: Double?,
        currentPot: Double?
    ): String? {
        return when (rsStatus) {
            // For example, a completed round with amountWon 250.0 returns 250.0 formatted by
            // formatAmount, while 0.0 or null returns the no-winnings string.
            GlRsStatus.COMPLETED -> (amountWon ?: 0.0).takeIf { it > 0.0 }?.run {
                formatAmount()
            } ?: resourceProvider.getString(R.string.no_winnings)
            GlRsStatus.LIVE -> (currentPot ?: 0.0).takeIf { it > 0.0 }?.run {
                formatAmount()
            }
            else -> null
        }
    }

    /**
     * Returns the heading text for the row, checking the amount that matches the status.
     */
    private fun getGlPotStatus(
        rsStatus: GlRsStatus?,
        amountWon: Double?,
        currentPot: Double?
    ): String? {
        // For COMPLETED, only the amount won counts: positive gives the congratulations text,
        // otherwise null.
        return if (rsStatus == GlRsStatus.COMPLETED) {
            if ((amountWon ?: 0.0) > 0.0) {
                resourceProvider.getString(R.string.congratulations)
            } else {
                null
            }
        } else {
            // Any other status, including LIVE and null, shows the estimated-pot text when
            // currentPot is positive. A null status with a positive pot therefore still gets a
            // heading while getGlPotWinning returns null.
            if ((currentPot ?: 0.0) > 0.0) {
                resourceProvider.getString(R.string.estimated_pot)
            } else {
                null
            }
        }
    }

    /**
     * The view-all row carries the total entry count, not the number of rows shown, and always
     * uses index 0.
     */
    private fun showViewAll(totalEntries: Int) {
        pageVM.groupLeaderboardVM.addLeaderboardItem(
            UserGlRankVm(
                this,
                resourceProvider,
                UserGlRankVm.TYPE.TYPE_VIEW_ALL,
                totalEntries,
                GL_MAX_ITEMS_GROUP_LEADERBOARD,
                0
            )
        )
    }

    /**
     * The empty-state row is the band's only row and carries the size of the rank list it was
     * given.
     */
    private fun showGroupLeaderBoardEmptyState(glRanks: List<GlRanksQuery.GlRank>) {
        pageVM.groupLeaderboardVM.addLeaderboardItem(
            UserGlRankVm(
                this,
                resourceProvider,
                UserGlRankVm.TYPE.TYPE_EMPTY,
                glRanks.size,
                GL_MAX_ITEMS_GROUP_LEADERBOARD,
                0
            )
        )
    }

    /**
     * Requires flowState to be a BaseChatFlowState; the cast is a plain cast, so any other type
     * throws.
     */
    fun getChannelUrl(): String = (flowState as BaseChatFlowState).getChatUrl()
    /**
     * Requires a GroupChatFlowState for the same reason; getVM and
     * publishFeatureUpdateForThumbnailRetention both depend on it.
     */
    fun chatRetentionIconVisibility(): Boolean = (flowState as GroupChatFlowState).showMinimizeButton()

    /**
     * The identity map only types the group channel stream as IChatChannel for the base class.
     */
    override fun getChannelObservable(): Observable<IChatChannel> =
        chatFeature.getGroupChannelById(getChannelUrl()).map { it }

    /**
     * A resource-not-found error posts event 33 without showing an error; every other error is
     * mapped and shown, and the leaderboard deeplink flag is cleared so it is not acted on later.
     */
    override fun onChannelError(error: Throwable) {
        appFeature.mapError(error).also { errorModel ->
            if (errorModel.statusCode == chatFeature.resourceNotFoundErrorCode) {
                postDataViewEvent(ChatEvent(33, null))
            } else {
                postError(errorModel)
                setGroupLeaderBoardDeeplink(false)
            }
        }
    }

    /**
     * Called by the base class once the channel is loaded. It stores the channel first, so that
     * loadUserMutedInfo and later handlers can read groupChatChannel.
     */
    override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        this.groupChatChannel = chatChannel as IGroupChatChannel
        pageVM.isUserMemberOfGroup.set(
            groupChatChannel?.hasUserJoinedThisGroup() ?: false
        )
        // The frozen state is taken from the channel as loaded; later freeze and unfreeze events
        // update it in onChannelEvents.
        pageVM.isGroupFrozen.set(chatChannel.isGroupFrozen())
        loadUserMutedInfo()
        // Ranks are requested even for users who have left the group; only the member branch below
        // loads messages.
        loadUserGlRank(getChannelUrl(), chatChannel)
        // A user who is no longer a member gets an opened event with status exited_group, the
        // progress bar is hidden and event 33 is posted, so none of the message, typing or
        // channel-event subscriptions start.
        if (!chatChannel.hasUserJoinedThisGroup()) {
            chatEventHelper.trackChatOpenedEvent(
                getSourceNameFromFlowState(),
                hasProfilePic = hasProfilePic(chatChannel.getChannelProfileUrl()),
                contestId = getContestIdFlowState(),
                status = "exited_group"
            )
            showHideProgressBar(false)
            postDataViewEvent(ChatEvent(33, null))
        } else {
            // For members these steps start user status, unread count, connection events, the
            // first messages, typing and channel events, in this order.
            getUserStatus(chatChannel)
            updateUnreadCount(chatChannel, windowVM)
            subscribeForConnectionEvents(windowVM)
            loadInitialMessages(chatChannel, windowVM)
            observeTypingEvents(chatChannel)
            subscribeForChannelEvent()
            // A leaderboard deeplink opens the leaderboard only when the flow state carries a
            // tourId; -1 is the default that marks it as missing.
            if(isGroupLeaderBoardDeeplink){
                val tourId = flowState.getInt("tourId", -1)
                if (tourId != -1)
                    openGroupLeaderboard(
                        "system_message",
                        tourId,
                        selection = "deeplink",
                        index = 0,
                        rsId = null
                    )
            }
        }
        // The operator check runs for members and non-members alike.
        if (chatChannel.isUserOperator()) {
            trackAutomaticContestEvent()
        }
    }

    fun trackAutomaticContestEvent() {
        chatEventHelper.trackAutomaticContestEvent()
    }

    /**
     * Posts event 10 with a fresh menu list each time, so the notification item reflects the
     * channel's current push setting.
     */
    fun onMoreOptionClicked() {
        val menuItems = getMenuItems()
        postDataViewEvent(ChatEvent(10, menuItems))
    }

    /**
     * Builds the menu list by insertion. It starts as share then details, the notification toggle
     * is inserted at index 1, and add participants is inserted at 0, giving add, share,
     * notification, details. Without a channel, the result is add, share, details.
     */
    private fun getMenuItems(): List<PopupMenuItem> {
        val popupMenu = mutableListOf(
            PopupMenuItem(
                13,
                resourceProvider.getString(R.string.share_group),
                R.drawable.ic_link, null, this
            ),
            PopupMenuItem(
                5,
                resourceProvider.getString(R.string.group_details),
                R.drawable.ic_account_group, null, this
            )
        )
        groupChatChannel?.let {
            // When push is off the item offers to enable notifications, and when it is on the item
            // offers to disable them; both use id 6, so onPopupItemClick treats them the same way.
            if (!it.isPushEnabled()) {
                popupMenu.add(
                    1, PopupMenuItem(
                        6,
                        resourceProvider.getString(R.string.chat_enable_group_notifications),
                        R.drawable.ic_vector_alarm_silent,
                        null,
                        this
                    )
                )
            } else {
                popupMenu.add(
                    1, PopupMenuItem(
                        6,
                        resourceProvider.getString(R.string.chat_disable_group_notification),
                        R.drawable.ic_vector_alarm,
                        null,
                        this
                    )
                )
            }
        }
        popupMenu.add(
            0, PopupMenuItem(
                24,
                resourceProvider.getString(R.string.add_participants),
                R.drawable.ic_vector_add,
                null,
                this
            )
        )
        return popupMenu
    }

    /**
     * An unset channel gives an empty URL to the details flow state rather than skipping
     * navigation.
     */
    fun openGroupDetails() {
        val groupDetailFlowState = GroupDetailsFlowState(groupChatChannel?.getChannelUrl() ?: "")
        postDataViewEvent(ChatNavigationEvent(1, groupDetailFlowState))
    }

    /**
     * Posts event 31 before navigating to the details screen.
     */
    override fun onGroupDetailsRequested() {
        postDataViewEvent(ChatEvent(31, null))
        openGroupDetails()
    }

    /**
     * Dispatches on the ids assigned in getMenuItems, after the base class has handled the click;
     * ids not listed here are left to the base class.
     */
    override fun onPopupItemClick(popupMenu: PopupMenuItem) {
        super.onPopupItemClick(popupMenu)
        when (popupMenu.getMenuItemId()) {
            // Share records its analytics event and posts event 11 first; openShare then skips
            // navigation when the channel URL is empty.
            13 -> {
                chatEventHelper.sendGroupShareEvent("chat_window")
                postViewEvent(ViewEvent(11, null))
                openShare()
            }
            5 -> openGroupDetails()
            6 -> {
                // The new setting is the opposite of the current one: push currently disabled
                // gives true, and with no channel the comparison yields false.
                chatEventHelper.sendMuteEvent(groupChatChannel?.isPushEnabled() == false)
                onPushSettingChanged(groupChatChannel?.isPushEnabled() == false)
            }
            // Add participants needs a loaded channel; the flow state is built with source
            // chat_window and true as its third argument.
            24 -> {
                groupChatChannel?.let {
                    val addParticipantsFlowState =
                        AddParticipantsFlowState(it.getChannelUrl(), "chat_window", true)
                    postDataViewEvent(
                        ChatNavigationEvent(
                            3,
                            addParticipantsFlowState
                        )
                    )
                }
            }
        }
    }

    fun trackProfilePictureClickedEvent(source: String, participantCount: Int) {
        chatEventHelper.trackProfilePictureClickedEvent(source, participantCount)
    }

    /**
     * Uses the flow state's URL rather than groupChatChannel, so sharing works before the channel
     * has loaded, as long as that URL is non-empty.
     */
    private fun openShare() {
        val channelUrl = getChannelUrl()
        if (channelUrl.isNotEmpty()) {
            val groupShareFlowState = GroupShareFlowState(channelUrl, "chat_window")
            postDataViewEvent(ChatNavigationEvent(2, groupShareFlowState))
        }
    }

    /**
     * Loads the group again by URL and applies the push preference to it. Failures are dropped by
     * the empty error handler, and only ErrorModel failures are recorded as a mute failure.
     */
    fun onPushSettingChanged(isChecked: Boolean) {
        this.compositeDisposable.add(
            chatFeature.getGroupById(getChannelUrl())
                .flatMap { it.setPushPreference(isChecked) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    if (it is ErrorModel) {
                        chatEventHelper.sendGroupMuteFailed(it, (flowState as? BaseChatFlowState)?.getChatUrl())
                    }
                }
                .subscribe({ }, { })
        )
    }

    /**
     * Removes and bans a member with a fixed reason, using the ban time from chatFeature converted
     * to Int. The progress bar is shown on subscribe and hidden on completion or error, and errors
     * are mapped and shown. Without a loaded channel, nothing happens.
     */
    fun removeUser(userId: String) {
        groupChatChannel?.let {
            this.compositeDisposable.add(
                it.removeUser(
                    userId,
                    "Removed by group admin",
                    chatFeature.userBanTime.toInt()
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { showHideProgressBar(true) }
                    .doOnComplete { showHideProgressBar(false) }
                    .doOnError { error ->
                        postError(appFeature.mapError(error))
                        showHideProgressBar(false)
                    }
                    .subscribe({
                        // The removal event is recorded for each emitted value, not on completion.
                        chatEventHelper.sendUserRemovedEvent(userId)
                    }, { })
            )
        }
    }

    /**
     * Band taps always open the leaderboard with selection gl_band, and the total participant
     * count is passed in the index slot of openGroupLeaderboard.
     */
    override fun onGroupLeaderboardRequested(
        source: String,
        position: Int?,
        uuid: String?,
        tourId: Int,
        tourRankChangeLastMatchInfo: RankChange?,
        totalParticipants: Int,
        rsId: Int?
    ) {
        openGroupLeaderboard(
            source,
            tourId,
            position,
            uuid,
            tourRankChangeLastMatchInfo,
            "gl_band",
            totalParticipants,
            rsId
        )
    }

    /**
     * Posts event 301 with the group id, tour, banner image and rsId, then records the tap.
     * Without a channel it only clears the deeplink flag. It returns true on both paths.
     */
    override fun openGroupLeaderboard(
        source: String,
        tourId: Int,
        position: Int?,
        uuid: String?,
        tourRankChangeLastMatchInfo: RankChange?,
        selection: String,
        index: Int,
        rsId: Int?
    ): Boolean {
        groupChatChannel?.let {
            postDataViewEvent(
                ChatEvent(
                    301,
                    mapOf(
                        "groupId" to it.getChannelUrl(),
                        "tourId" to tourId,
                        "bannerUrl" to socialFeature.getGroupLeaderboardBannerImage(),
                        "rsId" to rsId
                    )
                )
            )

            chatEventHelper.trackGroupLeaderboardButtonClicked(
                source,
                position,
                uuid,
                tourId,
                tourRankChangeLastMatchInfo,
                index,
                selection
            )
        } ?: setGroupLeaderBoardDeeplink(false)
        return true
    }

    /**
     * Requests the current user's status in this group; both outcomes also report whether the
     * channel has a profile picture, for the opened event.
     */
    fun getUserStatus(chatChannel: IChatChannel) {
        this.compositeDisposable.add(socialFeature.getUserStatus(chatChannel.getChannelUrl(), appFeature.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onUserStatusSuccess(
                        it,
                        hasProfilePic(
                            chatChannel.getChannelProfileUrl()
                        )
                    )
                },
                {
                    onUserStatusFailure(
                        hasProfilePic(
                            chatChannel.getChannelProfileUrl()
                        )
                    )
                })
        )
    }

    /**
     * True only for a non-null, non-empty URL.
     */
    private fun hasProfilePic(url: String?) = url?.isNotEmpty() ?: false

    /**
     * Shows the exit-or-continue prompt only when the status is true and both the inviter id and
     * the team name are present; any missing piece takes the failure path, which hides the prompt.
     */
    fun onUserStatusSuccess(data: GetUserStatusQuery.Data?, hasProfilePic: Boolean) {
        data?.getUserStatus?.let {
            val invitorId = data.getUserStatus?.inviterId
            val teamName = data.getUserStatus?.teamName
            if (invitorId == null || teamName == null) {
                onUserStatusFailure(hasProfilePic)
                return
            }
            // The opened event is recorded on every path, here with the status flag and otherwise
            // through onUserStatusFailure.
            if (it.status) {
                chatEventHelper.trackChatOpenedEvent(
                    getSourceNameFromFlowState(),
                    it.status,
                    hasProfilePic,
                    getContestIdFlowState(),
                    status = getUserInputBarStatus()
                )
                chatWindowVM.exitOrContinueGroupVM
                    .set(
                        ExitOrContinueGroupVM(
                            this@GroupChatWindowPresenter,
                            resourceProvider,
                            invitorId,
                            teamName,
                            it.status
                        )
                    )
                chatWindowVM.shouldShowExitAndContinueBtn.set(true)
            } else {
                onUserStatusFailure(hasProfilePic)
            }
        } ?: onUserStatusFailure(hasProfilePic)
    }

    /**
     * Records the opened event and clears the prompt's view model and visibility, so a failed
     * lookup never leaves an old prompt on screen.
     */
    private fun onUserStatusFailure(hasProfilePic: Boolean) {
        chatEventHelper.trackChatOpenedEvent(
            getSourceNameFromFlowState(),
            hasProfilePic = hasProfilePic,
            contestId = getContestIdFlowState(),
            status = getUserInputBarStatus()
        )
        chatWindowVM.exitOrContinueGroupVM.set(null)
        chatWindowVM.shouldShowExitAndContinueBtn.set(false)
    }

    /**
     * Posts event 28 carrying the current ExitOrContinueGroupVM itself, which may be null, despite
     * the variable's name.
     */
    override fun onGroupExitClicked() {
        chatEventHelper.sendExitGroupPopUpClickedEvent("exit")
        val noLongerParticipatingId = chatWindowVM.exitOrContinueGroupVM.get()
        postDataViewEvent(ChatEvent(28, noLongerParticipatingId))
    }

    /**
     * Continue sends the status update first; updateUserStatus does nothing when the prompt is not
     * showing.
     */
    override fun onContinueClicked() {
        updateUserStatus()
        chatEventHelper.sendExitGroupPopUpClickedEvent("continue")
    }

    /**
     * Event 31 is posted first; a userId that does not parse as Int then stops the flow with
     * nothing opened.
     */
    override fun onUserProfileRequested(userId: String, userTeamName: String) {
        postDataViewEvent(ChatEvent(31, null))
        userId.toIntOrNull()?.let {
            // Admins fetch the member's info so the profile can offer member actions. If that
            // lookup fails, the profile still opens without it, and non-admins always open it
            // without member info.
            if (isCurrentUserAdmin()) {
                groupChatChannel?.getGroupMemberInfo(userId, userTeamName)
                    ?.subscribe(
                        { groupUser -> openMiniProfile(it, groupUser) },
                        { _ -> openMiniProfile(it) })
                    ?.let { disposable -> this.compositeDisposable.add(disposable) }
            } else {
                openMiniProfile(it)
            }
        }
    }

    /**
     * Registers two promise callbacks that the profile sheet can resolve, then navigates to it.
     * Only the resolve callbacks act, and only when their first argument is a WritableNativeMap;
     * both reject callbacks do nothing.
     */
    private fun openMiniProfile(
        it: Int,
        groupUser: IGroupUser? = null
    ) {
        trackProfilePictureClickedEvent("chat_window", it)
        // Resolving this key posts event 44 with the user id, the user name (empty when missing)
        // and the admin flag read from the map.
        PromiseRegistry.register(
            PromiseKey("addOrRemoveGroupAdmin"),
            PromiseImpl(Callback { args ->
                if (args.isNotEmpty()) {
                    (args.first() as? WritableNativeMap)?.let { map ->
                        postDataViewEvent(
                            ChatEvent(
                                44,
                                mapOf(
                                    "userId" to map.getInt("userId"),
                                    "userName" to (map.getString("userName") ?: ""),
                                    "isGroupAdmin" to map.getBoolean("isGroupAdmin")
                                )
                            )
                        )
                    }
                }
            }, Callback { })
        )
        // Resolving this key reads the string userId from the map and removes that user; the sheet
        // receives the same key through removeUserCallbackKey below.
        PromiseRegistry.register(
            PromiseKey(REMOVE_USER_CALLBACK_KEY),
            PromiseImpl(Callback { args ->
                if (args.isNotEmpty()) {
                    (args.first() as? WritableNativeMap)?.let { map ->
                        (mapOf("userId" to map.getString("userId"))["userId"] as Serializable?)?.let { userId ->
                            removeUser(userId.toString())
                        }
                    }
                }
            }, Callback { })
        )
        // The profile's menu icon needs both that the current user is an admin and that the member
        // info reports a joined member, so a missing groupUser hides it.
        val showMenuIcon =
            isCurrentUserAdmin() && groupUser?.getHasMemberJoined() == true
        val miniProfileBottomSheetFlowState = MiniProfileBottomSheetFlowState(
            it,
            "chat_window",
            showMenuIcon,
            groupChatChannel?.getChannelUrl() ?: "",
            groupUser?.isAdmin(),
            removeUserCallbackKey = REMOVE_USER_CALLBACK_KEY
        )
        postDataViewEvent(
            ChatNavigationEvent(
                4,
                miniProfileBottomSheetFlowState
            )
        )
    }

    /**
     * Each text message sent also answers the exit-or-continue prompt as continue, through
     * updateUserStatus.
     */
    override fun onSendTextMessageRequested(
        message: String,
        serverCallBack: ServerCallBack?
    ) {
        super.onSendTextMessageRequested(message, serverCallBack)
        updateUserStatus()
    }

    /**
     * Image messages clear the prompt in the same way as text messages.
     */
    override fun sendImageMessageToGroup(filePath: String, caption: String?) {
        super.sendImageMessageToGroup(filePath, caption)
        updateUserStatus()
    }

    /**
     * Null whenever the flow state is not a GroupChatFlowState.
     */
    fun getContestIdFlowState(): String? {
        return (flowState as? GroupChatFlowState)?.getContestId()
    }

    /**
     * Only acts while the prompt is shown. It sends a CONTINUE status for the inviter, with the
     * result ignored, and then hides and clears the prompt even when no request could be made, so
     * later calls do nothing.
     */
    fun updateUserStatus() {
        if (chatWindowVM.shouldShowExitAndContinueBtn.get() == true) {
            chatWindowVM.exitOrContinueGroupVM.get()?.let { exitOrContinueGroupVM ->
                groupChatChannel?.let { channel ->
                    this.compositeDisposable.add(
                        getUpdateUserStatusObservable(
                            channel.getChannelUrl(),
                            StatusType.CONTINUE,
                            exitOrContinueGroupVM.invitorId
                        )
                            .subscribe({ }, { })
                    )
                }
            }
            chatWindowVM.shouldShowExitAndContinueBtn.set(false)
            chatWindowVM.exitOrContinueGroupVM.set(null)
        }
    }

    /**
     * Shared by continue and exit: the status update runs on io and is observed on the main
     * thread.
     */
    private fun getUpdateUserStatusObservable(
        groupId: String,
        statusType: StatusType,
        invitorId: Int
    ): Observable<UpdateUserStatusMutation.Data> {
        return socialFeature
            .updateUserStatus(groupId, statusType, invitorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Plain exit records the participant-left event and then exits with status EXIT.
     */
    fun onExitGroupClicked() {
        chatEventHelper.sendGroupParticipantLeftEvent()
        exitGroup(StatusType.EXIT)
    }

    /**
     * The inviter id is used only for the analytics event; exitGroup reads the inviter from the
     * prompt's view model.
     */
    fun onExitAndBlockClicked(invitorId: Int) {
        chatEventHelper.sendGroupExitBlockConfirmedEvent(invitorId.toString())
        exitGroup(StatusType.BLOCKANDEXIT)
    }

    /**
     * Cancelling the exit popup counts as continuing, so the prompt is dismissed and CONTINUE is
     * sent.
     */
    fun onPopUpCancelClicked() {
        chatEventHelper.sendExitGroupPopupCanceledEvent()
        updateUserStatus()
    }

    /**
     * Needs both the prompt's view model and a loaded channel, otherwise it does nothing. It
     * leaves the group, then sends the given status for the inviter, and closes the screen whether
     * the chain succeeds or fails.
     */
    fun exitGroup(statusType: StatusType) {
        chatWindowVM.exitOrContinueGroupVM.get()?.let { exitOrContinueGroupVM ->
            groupChatChannel?.let { channel ->
                this.compositeDisposable.add(
                    channel.leaveGroup()
                        .doOnSubscribe { showHideProgressBar(true) }
                        .flatMap {
                            // The status update starts only after leaveGroup emits, so a failed
                            // leave skips it and goes straight to the error path.
                            getUpdateUserStatusObservable(
                                channel.getChannelUrl(),
                                statusType,
                                exitOrContinueGroupVM.invitorId
                            )
                        }
                        .doOnComplete { showHideProgressBar(false) }
                        .doOnError { showHideProgressBar(false) }
                        .subscribe(
                            { closeScreenOnGroupExit() },
                            { closeScreenOnGroupExit() })
                )
            }
        }
    }

    fun closeScreenOnGroupExit() {
        postDataViewEvent(ChatEvent(8, null))
    }

    /**
     * Asks for mute details only when the channel reports the user as muted; an unmuted user keeps
     * whatever mute state pageVM already holds.
     */
    fun loadUserMutedInfo() {
        groupChatChannel?.let { channel ->
            if (channel.isUserMuted()) {
                this.compositeDisposable.add(
                    channel.getCurrentUserMuteInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { onUserMuteInfoSuccess(it) },
                            { onUserMuteInfoFailure(it) })
                )
            }
        }
    }

    fun onUserMuteInfoSuccess(muteInfo: MuteInfo) {
        // The user is shown as muted only with a positive end time. A mute with endAt 0 is treated
        // as not muted, and the state is cleared.
        if (muteInfo.isMuted && muteInfo.endAt > 0L) {
            pageVM.userMuteEndDate.set(muteInfo.endAt.getMuteExpirationDate())
            pageVM.isUserMuted.set(true)
        } else {
            pageVM.isUserMuted.set(false)
            pageVM.userMuteEndDate.set("")
        }
    }

    /**
     * Any failure clears the mute state; only ErrorModel failures show their message.
     */
    fun onUserMuteInfoFailure(error: Throwable) {
        pageVM.isUserMuted.set(false)
        pageVM.userMuteEndDate.set("")
        if (error is ErrorModel) {
            postError(error.error.message)
        }
    }

    /**
     * Posts event 20 with the guidelines URL from chatFeature and records the source from the flow
     * state.
     */
    override fun onKnowMoreClick() {
        val resourceUrl = chatFeature.communityGuidelinesUrl
        postDataViewEvent(ChatEvent(20, resourceUrl))
        chatEventHelper.trackCommunityGuidelinesOpenedEvent(getSourceFromFlowState())
    }

    /**
     * The flag is read and reset in onBackPressed, which reports it when resolving the minimize
     * promise.
     */
    override fun onMinimizeClick() {
        isChatMinimiseClicked = true
        postDataViewEvent(ChatEvent(204, null))
    }

    override fun onBackClicked() {
        postDataViewEvent(ChatEvent(33, null))
    }

    override fun onMenuItemClicked() {
        onMoreOptionClicked()
    }

    override fun onGLMenuItemClicked() {
        onStartGroupLeaderboardClick()
    }

    /**
     * Publishes the channel and its profile URL with the given retention type, only when the
     * retention icon is enabled and a channel is loaded.
     */
    private fun publishFeatureUpdateForThumbnailRetention(retentionType: Int) {
        if (chatRetentionIconVisibility().not()) return
        groupChatChannel?.let { chatChannel ->
            socialFeature.postFeatureUpdate(
                ChatSelectedFeatureUpdate(
                    chatChannel.getChannelUrl(),
                    chatChannel.getChannelProfileUrl(),
                    "GROUP_CHAT",
                    retentionType
                )
            )
        }
    }

    /**
     * An unset value counts as allowed.
     */
    override fun canUserSendMessage(): Boolean {
        return pageVM.canUserSendMessage.get() ?: true
    }

    /**
     * Each handled event replaces the stored channel with the one from the event; a channel that
     * is not a group channel sets it to null.
     */
    override fun onChannelEvents(channelEvent: ChannelEvent, channel: IChatChannel) {
        // Freeze applies only to non-operators; with no stored channel, the comparison is false
        // and the event is ignored. Unfreeze applies to everyone.
        if (channelEvent == ChannelEvent.FREEZE && groupChatChannel?.isUserOperator() == false) {
            groupChatChannel = channel as? IGroupChatChannel
            pageVM.isGroupFrozen.set(true)
        } else if (channelEvent == ChannelEvent.UNFREEZE) {
            groupChatChannel = channel as? IGroupChatChannel
            pageVM.isGroupFrozen.set(false)
        } else if (channelEvent == ChannelEvent.MUTE) {
            groupChatChannel = channel as? IGroupChatChannel
            loadUserMutedInfo()
        }
    }

    /**
     * Returns normal when sending is allowed, admin_disabled when it is blocked by a frozen group,
     * and an empty string for any other block.
     */
    private fun getUserInputBarStatus(): String {
        return if (canUserSendMessage()) {
            "normal"
        } else {
            if (pageVM.isGroupFrozen.get() == true) "admin_disabled" else ""
        }
    }

    /**
     * Publishes retention and records the closed event before resolving the minimize promise,
     * which reads isChatMinimiseClicked; the flag is reset only afterwards.
     */
    fun onBackPressed() {
        publishFeatureUpdateForThumbnailRetention(chatRetentionType)
        chatEventHelper.trackChatClosedEvent(
            selection = chatCloseSelection,
            numberOfMessagesSent = numberOfMessagesSent,
            chatOpenedTimestamp = chatOpenedTimestamp,
            source = getSourceNameFromFlowState(),
            status = getUserInputBarStatus()
        )
        (flowState as? GroupChatFlowState)?.let {
            // The promise is resolved only when the flow state asks for it.
            if (it.getShouldResolveMinimizePromise())
                resolveMinimizePromise(isChatMinimiseClicked)
        }
        isChatMinimiseClicked = false
    }

    /**
     * Same rule as getVM: true unless a GroupChatFlowState says otherwise.
     */
    fun isMenuVisible(): Boolean {
        return (flowState as? GroupChatFlowState)?.getShouldShowMenubar() ?: true
    }

    fun sendGroupParticipantRemoveInitiatedEvent(userId: String) {
        chatEventHelper.sendUserRemoveInitiatedEvent(userId)
    }

    fun sendGroupAdminConfirmationPopupEvent(
        selection: String,
        confirmationType: String
    ) {
        chatEventHelper.sendGroupAdminConfirmationPopupEvent(selection, confirmationType)
    }

    /**
     * Records the confirmation, then asks the server to make the user an admin. The success
     * message needs success to be exactly true, so a null or false result shows nothing.
     */
    fun makeUserAdmin(userId: String, teamName: String) {
        sendGroupAdminConfirmationPopupEvent("yes", "GroupAdminAdditionFlow")
        groupChatChannel?.let {
            compositeDisposable.add(
                socialFeature.makeGroupAdmin(userId, it.getChannelUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        result.addAdminInGroup?.let { data ->
                            if (data.success == true) {
                                chatEventHelper.sendGroupAdminChangedEvent("added", userId)
                                postSuccessMessage(
                                    resourceProvider.getString(
                                        R.string.make_as_group_admin_success_message,
                                        teamName
                                    )
                                )
                            }
                        }
                    }, { error ->
                        val errorModel = socialFeature.getErrorModel(error)
                        chatEventHelper.sendGroupAdminFlowErrorEvent(
                            "added",
                            userId,
                            errorModel.error.msgCode,
                            errorModel.error.msgText
                        )
                        // This server code shows the already-admin warning instead of an error;
                        // every other code shows the server's message text.
                        if (errorModel.error.msgCode == "MG1066") {
                            postWarningMessage(
                                resourceProvider.getString(
                                    R.string.already_admin_title
                                )
                            )
                        } else {
                            postError(errorModel.error.msgText)
                        }
                    })
            )
        }
    }

    /**
     * Same flow as makeUserAdmin, for removal; it has no special error code, so every failure
     * shows the server's message text.
     */
    fun removeGroupAdmin(userId: String, teamName: String) {
        sendGroupAdminConfirmationPopupEvent("yes", "GroupAdminRemovalFlow")
        groupChatChannel?.let {
            compositeDisposable.add(
                socialFeature.removeAdminFromGroup(userId, it.getChannelUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        result.removeAdminFromGroup?.let { data ->
                            if (data.success == true) {
                                chatEventHelper.sendGroupAdminChangedEvent("removed", userId)
                                postSuccessMessage(
                                    resourceProvider.getString(
                                        R.string.remove_group_admin_success_message,
                                        teamName
                                    )
                                )
                            }
                        }
                    }, { error ->
                        val errorModel = socialFeature.getErrorModel(error)
                        chatEventHelper.sendGroupAdminFlowErrorEvent(
                            "removed",
                            userId,
                            errorModel.error.msgCode,
                            errorModel.error.msgText
                        )
                        postError(errorModel.error.msgText)
                    })
            )
        }
    }

    /**
     * Podium and view-all taps each record their own event and other sources record nothing; all
     * of them post event 42 with the channel URL, or an empty string.
     */
    override fun startMultiTour(source: UserGlRankVm.Handler.ViewALLSource) {
        when (source) {
            UserGlRankVm.Handler.ViewALLSource.PODIUM ->
                chatEventHelper.trackGlPodiumClicked()
            UserGlRankVm.Handler.ViewALLSource.VIEW_ALL ->
                chatEventHelper.trackViewAllClicked()
            else -> {}
        }
        postDataViewEvent(ChatEvent(42, groupChatChannel?.getChannelUrl() ?: ""))
    }

    /**
     * Creating a contest in the group also answers the exit-or-continue prompt as continue.
     */
    override fun sendCreatedContestInGroup(
        contestJoinInfo: ContestJoinInfo,
        channelUrl: IChatChannel,
        contestCreationSource: String
    ) {
        super.sendCreatedContestInGroup(contestJoinInfo, channelUrl, contestCreationSource)
        updateUserStatus()
    }

    /**
     * Records the scroll only the first time, using glBandScrolled.
     */
    fun onBandScrolled() {
        if (glBandScrolled.not()) {
            glBandScrolled = true
            chatEventHelper.trackScrolledEvent()
        }
    }

    companion object {
        /**
         * The same key is registered in openMiniProfile and passed to the profile sheet, linking
         * the sheet's remove action to removeUser.
         */
        private const val REMOVE_USER_CALLBACK_KEY = "removeUserCallbackKey"
    }
}
