/*
 * Drives the chat list screen by building its ChatListVM, wiring it to the chat and social
 * features, and turning list loads, lifecycle changes and user actions into view updates. A load
 * connects chat, runs a GroupListQuery, converts the resulting ChannelData into item VMs, and then
 * disconnects again through resetData. ON_START connects and reloads when chat was disconnected or
 * the list is empty, and ON_STOP disposes that connection. Real-time subscriptions are collected
 * in one CompositeDisposable that is cleared on unsubscribe or destroy. UI work is posted as
 * ViewActionEvent values whose integer types come from the companion object.
 */
package com.app.dream11.chat.chatlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11Pro.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import common.BackgroundSchedulers
import common.BasePresenter
import common.ChatFabClickedEvent
import common.ChatListEventListener
import common.ChatListLoadErrorEvent
import common.CountProperty
import common.ErrorLogger
import common.ErrorMessage
import common.ErrorMessageProperty
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import common.HttpCodeProperty
import common.IContactSyncFeature
import common.ISocialFeature
import common.MainThreadSchedulers
import common.PerformanceTraceEvent
import common.PopupItemClickListener
import common.PopupMenuItem
import common.ReactBridgeMessage
import common.ReactBridgeMessenger
import common.ResourceProvider
import common.ScreenProperty
import o.CommonUtils as StringUtil
import com.app.dream11.chat.presenters.TaggedViewEventHandler
import fonts.AsyncRunner
import common.ViewActionEvent
import common.WidgetClickedEvent
import common.WidgetNameProperty
import common.trackGroupCreationInitiated
import common.trackStartDmInitiated

class ChatListPresenter(
    val listener: ChatListEventListener,
    val chatFeature: IChatFeature,
    private val socialFeature: ISocialFeature,
    private val contactSyncFeature: IContactSyncFeature,
    val resourceProvider: ResourceProvider,
) : BasePresenter<ChatListVM>(), ChatListVM.ChatListHandler,
    LifecycleObserver,
    PopupItemClickListener, PaginationRecyclerView.PaginationListener {

    /**
     * Holds the subscription opened in onScreenStarted. It is disposed at the start of each
     * onScreenStarted and in onScreenStopped, so at most one such connection subscription is alive
     * at a time.
     */
    var connectionDisposable: Disposable? = null

    /**
     * A fresh load replaces this query, while a pagination load reuses it so that fetchGroupList
     * and hasMoreGroups run on the same query object. The old query is disposed before it is
     * replaced and again in onDestroy.
     */
    private var groupListQuery: GroupListQuery? = null

    /**
     * Holds the connection-event and feature-update subscriptions. clear() disposes them but keeps
     * the container usable, so subscribeForRealtimeUpdates can fill it again after
     * unsubscribeForRealtimeUpdates.
     */
    private val realTimeUpdatesListeners: CompositeDisposable = CompositeDisposable()

    /**
     * Passed as the limit to getChatListQuery whenever a new query is built.
     */
    private val CHAT_LIST_LIMIT: Int = 100

    /**
     * The promotion banner is fetched on start only while this is true. It turns false only in the
     * success callback of the connection, so a failed connect fetches the promotion again on the
     * next start.
     */
    private var isFirstAPICall: Boolean = true

    /**
     * A factory rather than a stream: nothing subscribes here, and each call asks chatFeature for
     * a new channel-event observable when the VM needs one.
     */
    private val channelEventObservable: () -> Observable<ChannelData> =
        {
            chatFeature.subscribeChannelEvents()
        }

    private val channelMessageTypingEventObservable: () -> Observable<GroupTypingEvent> =
        {
            chatFeature.subscribeTypingEvent()
        }

    /**
     * Maps a channel id string to its card data. doOnError only prints the stack trace, so the
     * error still reaches whoever subscribes.
     */
    private val groupCardDataQueryObservable: (String) -> Observable<ChannelCardDataQuery.Data> =
        {
            socialFeature.getChannelCardData(it)
                .doOnError(Consumer<Throwable> {
                    it.printStackTrace()
                })
        }

    /**
     * Same as the group factory, but keyed by an Int id for one-to-one chat cards.
     */
    private val dmCardDataQueryObservable: (Int) -> Observable<DMChatCardDataQuery.Data> =
        {
            socialFeature.getDmChatCardData(it).doOnError(Consumer<Throwable> {
                it.printStackTrace()
            })
        }

    /**
     * One handler instance is created per presenter and handed to the live list VM in
     * initializeVM.
     */
    private val mTaggedViewEventHandler: TaggedViewEventHandler = TaggedViewEventHandler(socialFeature)

    /**
     * The presenter is passed twice, once for each handler role the VM constructor takes. The four
     * setters then give the live list VM the factories declared above. Because those factories are
     * lambdas, building the VM opens no subscriptions.
     */
    override fun initializeVM(): ChatListVM {
        return ChatListVM(
            this,
            resourceProvider,
            this,
            channelEventObservable,
            socialFeature.isChatListH2hEnabled(),
            socialFeature.isShowChatBanners(),
            listener,
            socialFeature.getAutoRotateTimer(),
            socialFeature.isNewGroupLeaderboardEnabled()
        ).also { vm ->
            vm.chatListLiveVM.run {
                setChannelTypingEventObservable(channelMessageTypingEventObservable)
                setQueryObservable(groupCardDataQueryObservable)
                setDmQueryObservable(dmCardDataQueryObservable)
                setTaggedViewEventHandler(mTaggedViewEventHandler)
            }
        }
    }

    /**
     * Callers pass isPagination as resetFlow. When it is false (a fresh load), the old query is
     * disposed, a new one is built with the limit of 100, and pagination is switched off until
     * onListLoadSuccess sets it from hasMoreGroups. When it is true, the existing query is
     * returned unchanged. For example, a pull-to-refresh builds a new query, and the next
     * onRequestNextPage reuses it.
     */
    fun initializeGroupListQuery(resetFlow: Boolean): GroupListQuery? {
        if (!resetFlow) {
            groupListQuery?.dispose()
            groupListQuery = chatFeature.getChatListQuery(CHAT_LIST_LIMIT).let {
                chatFeature.sendBirdDataExtractor.let { iSendbirdDataExtractor ->
                    GroupListQuery(it, iSendbirdDataExtractor)
                }
            }
            pageVM.isPaginationEnabled.set(false)
        }
        return groupListQuery
    }

    /**
     * Only a GroupInviteFlowState opens anything; every other state and null are ignored.
     */
    fun onNewGroupInviteFlowState(state: FlowState?) {
        when (state) {
            is GroupInviteFlowState -> openChatInvite(state)
        }
    }

    /**
     * Builds one load chain and adds it to compositeDisposable after unsubscribe(). The chain
     * connects on the io scheduler, fetches one page of groups, and applies the result on the main
     * thread. resetData is attached at three points so the chat connection and the loading flags
     * are released on success, on error, and on disposal.
     */
    fun loadChatList(
        groupListVM: ChatListVM,
        isPagination: Boolean = false,
        shouldRefreshPendingRequest: Boolean = false
    ) {

        postDataViewEvent(PerformanceTraceEvent("api_initiated"))

        unsubscribe()

        compositeDisposable.add(
            chatFeature.connectChat()
                .subscribeOn(BackgroundSchedulers.io())
                .doOnNext {
                    // Runs once for each connect emission and before the query, so the
                    // pending-request carousel refreshes alongside full reloads but not on
                    // pagination.
                    if (shouldRefreshPendingRequest)
                        groupListVM.pendingRequestCarousalVM.refreshPendingRequest()
                }
                .flatMap {
                    // isPagination decides whether a new query is built or the current one
                    // continues.
                    initializeGroupListQuery(isPagination)?.fetchGroupList()
                }
                .doOnSubscribe {
                    // Set when the chain is subscribed, so the loading state shows before
                    // connecting; resetData clears it later.
                    groupListVM.isLoading.set(true)
                    groupListVM.hasError.set(false)
                }
                .doFinally {
                    // Also covers disposal by a later unsubscribe(), where neither doOnNext nor
                    // doOnError fires.
                    resetData()
                }
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnNext {
                    resetData()
                }
                .doOnError {
                    // resetData clears hasError, so the error flag has to be set after it. With
                    // the order swapped, the error view would never show.
                    resetData()
                    groupListVM.hasError.set(true)
                    // Only ErrorModel failures carry an HTTP code and message for tracking; other
                    // throwables are only logged and posted in onListLoadFailure.
                    if (it is ErrorModel) sendGroupListLoaderError(it)
                }
                .subscribe({
                    onListLoadSuccess(groupListVM, it, isPagination)
                }, {
                    onListLoadFailure(it)
                })
        )
    }

    /**
     * Used after a group is created elsewhere. It connects, fetches the single channel,
     * disconnects on either outcome, and inserts the channel as an INSERT event only if findGroup
     * does not already have it, so a repeated callback for the same URL adds no duplicate row.
     */
    fun fetchChannelById(channelUrl: String) {
        compositeDisposable.add(
            chatFeature.connectChat().subscribeOn(BackgroundSchedulers.io())
                .flatMap {
                    chatFeature.getGroupById(channelUrl)
                }.observeOn(MainThreadSchedulers.mainThread())
                .doOnNext {
                    chatFeature.disconnectChat()
                }
                .doOnError {
                    chatFeature.disconnectChat()
                }
                .subscribe({
                    val groupId = it.getChannelUrl()

                    pageVM?.chatListLiveVM?.run {
                        val alreadyExist =  findGroup(groupId)

                        if (alreadyExist == null) {
                            val channelData = ChannelData(listOf(it), ChannelEvent.INSERT)
                            handleChannelEvent(channelData)
                        }
                    }
                }, {
                    // errors are ignored here
                }))
    }

    /**
     * Disconnects chat and resets the swipe, loading, pagination-loading and error flags. Setting
     * them again is harmless, which matters because one load can call this up to three times.
     */
    private fun resetData() {
        chatFeature.disconnectChat()
        (pageVM as ChatListVM).showSwipeToRefresh.set(false)
        (pageVM as ChatListVM).isLoading.set(false)
        pageVM.paginationVM.setLoading(false)
        (pageVM as ChatListVM).hasError.set(false)
    }

    /**
     * A fresh load clears the list before adding, and a paginated load appends. Only INSERT events
     * add rows. For example, a first page of 100 gives a list of 100, and a next page of 40 makes
     * it 140, so onListUpdate(140) is called while the tracked count is 40, the size of that page.
     * Pagination stays enabled only while the query reports more groups, and it is false when
     * there is no query.
     */
    private fun onListLoadSuccess(
        vm: ChatListVM,
        it: ChannelData,
        isPaginated: Boolean
    ) {
        postDataViewEvent(PerformanceTraceEvent("api_response_received"))
        val groupList = vm.chatListLiveVM.convertChannelDataToVM(it)
        if (!isPaginated) {
            vm.chatListLiveVM.chatList.clear()
        }
        if (it.getEvent() === ChannelEvent.INSERT) {
            vm.chatListLiveVM.chatList.addAll(groupList)
            vm.onListUpdate(vm.chatListLiveVM.chatList.size)
        }
        if (groupList.size > 0) chatFeature.trackChatListLoadedEvent(
            getScreenNameFromFlowState(),
            groupList.size
        )
        vm.isPaginationEnabled.set(groupListQuery?.hasMoreGroups() ?: false)

        stopPerformanceEvent()
    }

    fun setAnimationActive(animationRequired: Boolean) {
        pageVM.setAnimationActive(animationRequired)
    }

    /**
     * Posts the same trace steps as success so performance tracking still stops, and shows the
     * error mapped by socialFeature.
     */
    private fun onListLoadFailure(it: Throwable) {
        postDataViewEvent(PerformanceTraceEvent("api_response_received"))
        ErrorLogger.logException(it)
        postError(socialFeature.mapError(it))
        stopPerformanceEvent()
    }

    /**
     * Tracking runs on a background runner, and the screen property is always "home" whatever
     * screen the list sits on.
     */
    private fun sendGroupListLoaderError(errorMode: ErrorModel) {
        AsyncRunner.runInBackground {
            val errorMessage = ErrorMessageProperty(errorMode.getError().getMsgText())
            val httpCode = HttpCodeProperty(errorMode.getError().getHttpCode())
            socialFeature.trackEvent(
                    ChatListLoadErrorEvent(
                            httpCode,
                            errorMessage,
                            ScreenProperty("home")
                    )
            )
        }
    }

    /**
     * Reads the chat URL and the "timeStamp" extra from the flow state. After the popup is posted,
     * that timestamp is stored as the selected value, so the same deeplink is not shown again on
     * later starts.
     */
    fun openChatInvite(groupInviteFlowState: GroupInviteFlowState) {
        val groupId = groupInviteFlowState.getChatUrl()
        val deeplinkTimestamp = groupInviteFlowState.getString("timeStamp")
        if (isValidGroupInviteDeeplink(groupId, deeplinkTimestamp)) {
            postDataViewEvent(GroupInvitePopupFlowState(groupId))
            socialFeature.setSelectedValue(deeplinkTimestamp)
        }
    }

    /**
     * For example, if the stored value is "T1", a deeplink with timestamp "T1" returns false, and
     * one with "T2" returns true as long as the group id is not empty.
     */
    fun isValidGroupInviteDeeplink(groupId: String, deeplinkTimestamp: String): Boolean {
        // an invite is shown only once per deeplink timestamp
        return !StringUtil.isEmpty(groupId) &&
            socialFeature.getSelectedValue() != deeplinkTimestamp
    }

    fun sendChatFabClickedEvent() {
        AsyncRunner.runInBackground {
            val feature = chatFeature.feature
            val screen = ScreenProperty("home")
            // Falls back to 0 when the VM or its size is null.
            val groupSize = (pageVM as ChatListVM?)?.chatListSize?.get() ?: 0
            feature.trackEvent(ChatFabClickedEvent(CountProperty(groupSize), screen))
        }
    }

    /**
     * The participant count is sent as -1 because no participants are picked yet at this point.
     */
    private fun sendEventGroupCreationInitiated(source: String) {
        AsyncRunner.runInBackground {
            chatFeature.feature
                    .trackGroupCreationInitiated(
                            source = source,
                            groupSize = (pageVM as ChatListVM?)?.chatListSize?.get()
                                    ?: 0,
                            participantCount = -1
                    )
        }
    }

    /**
     * Only RECONNECTION_SUCCESS acts: it triggers a full reload that also refreshes pending
     * requests. This subscription is registered even when no VM exists, and the null check happens
     * per event.
     */
    fun subscribeConnectionEvents(listenerList: CompositeDisposable) {
        listenerList.add(
            chatFeature.subscribeNetworkConnectionEventHandler()
                .subscribe(Consumer<ConnectionEvent?> {
                    if (it === ConnectionEvent.RECONNECTION_SUCCESS) {
                        when (val vm: ChatListVM? = pageVM as ChatListVM?) { // Start smart cast
                            null -> {
                                // Do nothing
                            }
                            else -> loadChatList(vm, false, true)
                        } // End smart cast
                    }
                })
        )
    }

    /**
     * A new group or DM triggers a full reload without a pending-request refresh. Accepted,
     * rejected or blocked one-to-one requests only refresh the pending-request carousel. The
     * reload uses the VM passed in, the carousel uses the current pageVM, and errors are dropped.
     */
    fun subscribeFeatureUpdateEvents(vm: ChatListVM, listenerList: CompositeDisposable) {
        listenerList.add(
            socialFeature.subscribeFeatureUpdate()
                .subscribe(Consumer<FeatureUpdate> {
                    if (it.eventType === EventType.NEW_GROUP_OR_DM_CREATED) {
                        loadChatList(vm, false, false)
                    }
                    if (it.eventType === EventType.ONE_ON_ONE_REQUEST_ACCEPTED || it.eventType === EventType.ONE_ON_ONE_REQUEST_REJECTED || it.eventType === EventType.ONE_TO_ONE_USER_BLOCKED
                    ) {
                        when (val vm: ChatListVM? = (pageVM as ChatListVM?)) { // Start smart cast
                            null -> {
                                // Do nothing
                            }

                            else -> vm.pendingRequestCarousalVM?.refreshPendingRequest()
                        } // End smart cast
                    }
                }, Consumer<Throwable> {
                    // errors are ignored here
                }))
    }

    /**
     * Disposes any earlier connection, then reconnects. The reload on connect is skipped only when
     * chat was already connected and the list has rows. For example, coming back to the screen
     * while connected with 20 chats reloads nothing. On failure it shows the error state and stops
     * loading. The find-contacts flag is set right away, whatever the connection outcome.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onScreenStarted() {
        connectionDisposable?.dispose()

        // Read before connectChat is called, so it reflects the state before this start and not
        // the connection this call makes.
        val wasConnected = chatFeature.isConnected
        if (isFirstAPICall) {
            pageVM.promotionBannerVM.fetchPromotion(false)
        }

        connectionDisposable = chatFeature.connectChat().subscribe(Consumer<IChatUser> {
            if (pageVM as ChatListVM? != null) {
                if (!wasConnected || (pageVM as ChatListVM).chatListLiveVM
                        .chatList.isEmpty()
                ) {
                    loadChatList(pageVM, false, true)
                }
            }

            // Checked on each connect emission. A repeated invite is filtered out by the stored
            // timestamp in isValidGroupInviteDeeplink.
            val flowState = flowState
            when (flowState) {
                is GroupInviteFlowState -> openChatInvite(flowState)
            }
            isFirstAPICall = false
        }, Consumer<Throwable> {
            if (pageVM as ChatListVM? != null) (pageVM as ChatListVM).hasError
                ?.set(true)
            if (pageVM as ChatListVM? != null) (pageVM as ChatListVM).isLoading
                ?.set(false)
            if (it is ErrorModel) sendGroupListLoaderError(it)
            postError(socialFeature.mapError(it))
        })
        pageVM.suggestedPeopleVM.shouldShowFindContacts.set(
            contactSyncFeature.isPhonebookSynced().not()
        )
    }

    /**
     * Chat stays disconnected while the screen is stopped, until the next ON_START connects again.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onScreenStopped() {
        connectionDisposable?.dispose()
        chatFeature.disconnectChat()
    }

    /**
     * Group channels open the group chat window and everything else opens the DM window, both with
     * the current screen name. The unread badge is reset locally after the event is posted.
     */
    override fun onGroupItemClicked(group: ChatListItemVM) {
        if (group.getGroup().isGroupChannel()) {
            postDataViewEvent(ViewActionEvent(OPEN_GROUP_CHAT_WINDOW, GroupChatFlowState(group.getGroup().getChannelUrl(), getScreenNameFromFlowState())))
        } else {
            postDataViewEvent(ViewActionEvent(OPEN_DM_CHAT_WINDOW, OneToOneChatFlowState(group.getGroup().getChannelUrl(), false, getScreenNameFromFlowState())))
        }
        group.resetUnreadCount()
    }

    /**
     * Clears the real-time listeners and disposes the current query after the base cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        realTimeUpdatesListeners.clear()
        groupListQuery?.dispose()
    }

    override fun onCreateGroupRequested() {
        openCreateGroupFlow()
    }

    override fun onStartDMRequested() {
        openStartDMFlow()
    }

    override fun onRetryClicked() {
        pageVM.promotionBannerVM.fetchPromotion(false)
        // Reloads from scratch and refreshes pending requests, like refreshChatlist.
        loadChatList(pageVM, false, true)
    }

    fun refreshChatlist() {
        pageVM.promotionBannerVM.fetchPromotion(false)
        loadChatList(pageVM, false, true)
    }

    /**
     * Passes true to fetchPromotion, unlike retry and refresh. It also turns on the swipe
     * indicator, which resetData turns off when the load ends.
     */
    override fun onPullToRefresh() {
        pageVM.promotionBannerVM.fetchPromotion(true)
        pageVM.showSwipeToRefresh.set(true)
        loadChatList(pageVM, false, true)
    }

    /**
     * Both items take this presenter as their click listener, so a tap comes back through
     * onPopupItemClick with the item id.
     */
    override fun showFABOptionPopup() {
        sendChatFabClickedEvent()
        val menuItems: MutableList<PopupMenuItem> = ArrayList()
        menuItems.add(PopupMenuItem(
                START_DM_POP_UP_ITEM,
                resourceProvider.getString(R.string.start_a_chat_btn),
                R.drawable.ic_start_dm,
                null,
                this
        ))
        menuItems.add(PopupMenuItem(
                CREATE_GROUP_POP_UP_ITEM,
                resourceProvider.getString(R.string.create_group_btn),
                R.drawable.ic_vector_invite_friends,
                null,
                this
        ))
        postDataViewEvent(ViewActionEvent(SHOW_POPUP_BOTTOM_SHEET_MENU, menuItems))
    }

    /**
     * The page index starts at 0, so page 0 is tracked as "Page1".
     */
    override fun onPageSelected(page: Int) {
        AsyncRunner.runInBackground {
            socialFeature.trackEvent(
                    WidgetClickedEvent(
                            screen = ScreenProperty("chat_tab"),
                            widgetName = WidgetNameProperty("Page${page + 1}")
                    )
            )
        }
    }

    override fun progressBarVisibility(visibility: Boolean) {
        showHideProgressBar(visibility)
    }

    override fun showErrorMessage(message: ErrorMessage) {
        postError(message)
    }

    override fun listScrollToTop() {
        postDataViewEvent(ViewActionEvent(SCROLL_TO_TOP, null))
    }

    override fun showHideEmptyState(showEmptyView: Boolean) {
        postDataViewEvent(ViewActionEvent(SHOW_HIDE_EMPTY_STATE, showEmptyView))
    }

    override fun showSuggestedPeople(show: Boolean) {
        postDataViewEvent(ViewActionEvent(SHOW_HIDE_SUGGESTED_PEOPLE, show))
    }

    override fun showWarningMessage(message: String) {
        postWarningMessage(message)
    }

    /**
     * Sets the pagination spinner, which resetData clears when the page arrives or fails. It then
     * loads with isPagination true so the current query is reused.
     */
    override fun onRequestNextPage() {
        if (pageVM as ChatListVM? != null) {
            pageVM.paginationVM.setLoading(true)
            loadChatList(pageVM, true, false)
        }
    }

    /**
     * Uses the flow state's "screen" extra, cast to String, and falls back to "chat_list" when the
     * key is missing or there is no flow state.
     */
    fun getScreenNameFromFlowState(): String {
        return if (flowState?.containsKey("screen") == true) flowState.getExtra("screen") as String
        else "chat_list"
    }

    /**
     * Posted at the end of both success and failure so the trace is always closed.
     */
    private fun stopPerformanceEvent() {
        postDataViewEvent(
            PerformanceTraceEvent("view_render")
        )

        postDataViewEvent(
            PerformanceTraceEvent("stop_tracking")
        )
    }

    fun isDMEnabled() = socialFeature.isDmEnabledPublic()

    /**
     * The sheet is dismissed first, and then the id is matched. Any other id only dismisses.
     */
    override fun onPopupItemClick(popupMenu: PopupMenuItem) {
        postDataViewEvent(
            ViewActionEvent(DISMISS_POPUP_BOTTOM_SHEET_MENU, null)
        )
        when (popupMenu.getMenuItemId()) {
            CREATE_GROUP_POP_UP_ITEM -> openCreateGroupFlow()
            START_DM_POP_UP_ITEM -> openStartDMFlow()
        }
    }

    /**
     * The same source string goes into tracking and the user picker payload. An empty channelUrl
     * marks a new group. The bridge callback reads the first argument as a map and, for a
     * non-blank "channelUrl", calls fetchChannelById, which adds the new group to the list only if
     * it is not already there.
     */
    private fun openCreateGroupFlow() {
        // the zero state is the source when the add group button is hidden
        val placeholder =
            when (((pageVM) as ChatListVM).isAddGroupButtonToBeShown.get()) {
                false -> "home_zero_state"
                else -> getScreenNameFromFlowState()
            }

        sendEventGroupCreationInitiated(placeholder)

        postDataViewEvent(
                ViewActionEvent(
                        payload = hashMapOf<String, Any?>(
                                "flow" to "createGroup",
                                "channelUrl" to "",
                                "isDeeplink" to false,
                                "addParticipantsSource" to placeholder
                        ),
                        type = OPEN_USER_PICKER
                )
        )

        ReactBridgeMessenger.send(
                message = ReactBridgeMessage(
                        type = "ADD_NEWLY_CREATED_GROUP_IN_LIST"
                ),
                promise = PromiseImpl(
                        Callback {
                            it.let {
                                (it?.firstOrNull() as? WritableNativeMap)?.let {
                                    it.getString("channelUrl").also { channelUrl ->
                                        if (!channelUrl.isNullOrEmpty() && channelUrl.isNotBlank()) {
                                            fetchChannelById(channelUrl)
                                        }
                                    }
                                }

                            }
                        },
                        null
                )
        )

    }

    /**
     * Uses the same source rule as group creation but registers no bridge callback, so a new DM
     * reaches the list through other updates, such as the NEW_GROUP_OR_DM_CREATED feature event.
     */
    private fun openStartDMFlow() {

        val screen =
            when (((pageVM) as ChatListVM).isAddGroupButtonToBeShown.get()) {
                false -> "home_zero_state"
                else -> getScreenNameFromFlowState()
            }


        AsyncRunner.runInBackground {
            chatFeature.feature.trackStartDmInitiated(
                source = screen,
                groupSize = (pageVM as ChatListVM?)?.chatListSize?.get() ?: 0
            )
        }



        postDataViewEvent(
                ViewActionEvent(
                        payload = hashMapOf<String, Any?>(
                                "flow" to "startDm",
                                "channelUrl" to "",
                                "isDeeplink" to false,
                                "addParticipantsSource" to screen
                        ),
                        type = OPEN_USER_PICKER
                )
        )
    }

    /**
     * Connection events are subscribed even without a VM. Live list updates and feature updates
     * need the VM and are skipped when it is null.
     */
    fun subscribeForRealtimeUpdates() {
        val vm = pageVM
        subscribeConnectionEvents(realTimeUpdatesListeners)
        if (vm != null) {
            vm.chatListLiveVM.subscribeForRealtimeUpdates()
            subscribeFeatureUpdateEvents(vm, realTimeUpdatesListeners)
        }

    }

    /**
     * Stops the live list VM first, then disposes the connection and feature subscriptions while
     * keeping the container reusable.
     */
    fun unsubscribeForRealtimeUpdates() {
        val vm = pageVM
        if (vm != null) {
            vm.chatListLiveVM?.run {
                unsubscribeForRealtimeUpdates()
            }
        }
        realTimeUpdatesListeners.clear()
    }

    /**
     * The integer codes used as ViewActionEvent types and popup item ids; all ten values are
     * distinct, so the view can switch on any of them without collisions.
     */
    companion object {
        const val OPEN_GROUP_CHAT_WINDOW = 8
        const val OPEN_DM_CHAT_WINDOW = 9
        const val OPEN_USER_PICKER = 10
        const val CREATE_GROUP_POP_UP_ITEM: Int = 4
        const val START_DM_POP_UP_ITEM: Int = 5
        const val SCROLL_TO_TOP = 1
        const val SHOW_HIDE_EMPTY_STATE = 2
        const val DISMISS_POPUP_BOTTOM_SHEET_MENU = 3
        const val SHOW_POPUP_BOTTOM_SHEET_MENU = 6
        const val SHOW_HIDE_SUGGESTED_PEOPLE = 7
    }
}
