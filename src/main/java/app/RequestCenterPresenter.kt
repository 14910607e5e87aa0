/*
 * Drives a request-center widget that shows pending chat requests, their count, and accept or
 * reject actions on each one. Configuration arrives once through setRequestData, and from then on
 * its container name and view are read by navigation, analytics and error display. The request
 * count is fetched on a background scheduler and written into the page VM on the main thread.
 * Request channels are loaded by connecting to chat, running one group query, and disconnecting.
 * Item taps turn into analytics calls, status requests and view events, with every subscription
 * added to the shared compositeDisposable.
 */
package app

import androidx.databinding.ObservableArrayList
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.social.pendingrequest.RequestComponentType
import fonts.AsyncRunner
import io.reactivex.Observable

/**
 * Serves as the page VM's callback and as the request handler for every item VM built in
 * buildChannelItems.
 */
class RequestCenterPresenter(
    private val socialFeature: SocialFeature,
    private val chatFeature: IChatFeature,
    private val resourceProvider: ResourceProvider
) : CustomViewBasePresenter<RequestCenterPageVM>(), RequestCenterPageVM.Callback, RequestCenterItemVM.RequestHandler {

    /**
     * Stays null until the first setRequestData call. While it is null, the container name falls
     * back to an empty string and view calls are skipped.
     */
    private var requestData: RequestCenterConfig? = null
    /**
     * Set from outside through setRejectInProgress and read only when logging a request action.
     */
    private var rejectInProgress: Boolean = false

    override fun initializeVM(): RequestCenterPageVM = createPageVM()

    fun getSocialFeature(): SocialFeature = socialFeature
    fun getChatFeature(): IChatFeature = chatFeature
    fun getRequestData(): RequestCenterConfig? = requestData

    fun createPageVM(): RequestCenterPageVM {
        return RequestCenterPageVM(this, resourceProvider)
    }

    /**
     * Logs the action, then navigates with code 3 and the container name. The opened event is sent
     * only when the component is the indicator icon.
     */
    override fun invoke() {
        trackRequestAction()
        postViewEvent(
            NavigationEvent(
                3,
                requestData?.requestsContainer.orEmpty()
            )
        )
        if (requestData?.componentType == RequestComponentType.REQUEST_INDICATOR_ICON) {
            trackRequestOpened()
        }
    }

    fun setRequestData(data: RequestCenterConfig) {
        // Only the first configuration wins, so later calls change nothing, including the accept
        // flag and the count observation.
        if (requestData == null) {
            requestData = data
            (getPageVM() as RequestCenterPageVM?)?.acceptEnabled?.set(data.isAcceptEnabled)
            // Only the indicator icon shows a count, so no other component type starts polling.
            if (data.componentType == RequestComponentType.REQUEST_INDICATOR_ICON) {
                observeRequestCount()
            }
        }
    }

    fun observeRequestCount() {
        // Does nothing while chat requests are disabled. Otherwise unSubscribe() runs before the
        // count subscription is added again.
        if (socialFeature.isChatRequestEnabled()) {
            unSubscribe()
            observeRequestCountInternal()
        }
    }

    fun requestCountObservable(): Observable<MessageRequestCountQuery.Data> {
        // The fetch runs on the background scheduler, and results come back on the main thread so
        // the VM's observable fields are set there.
        return socialFeature.getMessageRequestCount()
            .subscribeOn(WorkerSchedulers.background())
            .observeOn(UiSchedulers.main())
    }

    /**
     * The error handler is empty, so a failed fetch leaves the count field and its visibility as
     * they were.
     */
    private fun observeRequestCountInternal() {
        compositeDisposable.add(requestCountObservable()
            .subscribe(
                { setRequestCount(it) },
                { }
            ))
    }

    fun setRequestCount(data: MessageRequestCountQuery.Data) {
        // A null count shows as 0. Visibility is set to true for any reply, so a widget with zero
        // requests still appears.
        trackRequestView()
        (getPageVM() as RequestCenterPageVM?)?.requestCountField?.set(data.messageRequestCount?.toInt() ?: 0)
        (getPageVM() as RequestCenterPageVM?)?.visibleField?.set(true)
    }

    fun unSubscribeAndObserve() {
        // Does the same as observeRequestCount, but also reloads the channel list after
        // unSubscribe().
        if (socialFeature.isChatRequestEnabled()) {
            unSubscribe()
            observeRequestCountInternal()
            observeChannels()
        }
    }

    fun groupListQuery(): GroupListQuery {
        // Builds a new query on every call from the chat feature's request list query and its data
        // extractor.
        return GroupListQuery(
            chatFeature.chatRequestListQuery,
            chatFeature.sendBirdDataExtractor
        )
    }

    // Connects to chat, loads the pending request channels and disconnects again afterwards.
    private fun fetchChatRequestChannels(): Observable<ChannelData> {
        // Declared outside the chain so the teardown callbacks can dispose the query that flatMap
        // creates. If connecting fails, it is still null and disposal is skipped.
        var groupListQuery: GroupListQuery? = null
        return chatFeature
            .connectChat()
            .flatMap {
                groupListQuery = this.groupListQuery()
                // With no more groups, the empty observable completes at once, so doOnComplete
                // still disconnects.
                if (groupListQuery?.hasMoreGroups() == true) {
                    groupListQuery?.fetchGroupList()
                } else {
                    Observable.empty<ChannelData>()
                }
            }
            .doOnNext {
                // Teardown runs after an emitted page as well as on error or completion. This way
                // the chat connection is released however the stream ends.
                groupListQuery?.dispose()
                chatFeature.disconnectChat()
            }
            .doOnError {
                groupListQuery?.dispose()
                chatFeature.disconnectChat()
            }
            .doOnComplete {
                groupListQuery?.dispose()
                chatFeature.disconnectChat()
            }
    }

    fun observeChannels() {
        // Errors are mapped by the social feature and shown on the configured view. Without a
        // configuration, nothing is shown.
        compositeDisposable.add(
            fetchChatRequestChannels()
                .subscribe(
                    { onChannelData(it) },
                    { err ->
                        getRequestData()?.view?.showErrorMessage(
                            getSocialFeature().mapError(err)
                        )
                    }
                )
        )
    }

    fun onChannelData(channelData: ChannelData) {
        // Only INSERT events rebuild the items, and any other channel event is ignored.
        if (channelData.getEvent() == ChannelEvent.INSERT) {
            (getPageVM() as RequestCenterPageVM?)?.setItems(
                buildChannelItems(channelData = channelData)
            )
        }
    }

    private fun buildChannelItems(channelData: ChannelData?): ObservableArrayList<RequestCenterItemVM> {
        val list = ObservableArrayList<RequestCenterItemVM>()
        // The integer math multiplies before dividing. For example, a width of 1080 gives 97200 /
        // 100 = 972, and 1081 gives 97290 / 100 = 972 after truncation.
        val itemWidth = socialFeature.getDataProvider().device.screenWidth * 90 / 100
        // A null channelData or a null channel list yields an empty list.
        channelData?.getChatChannelList()?.forEach { item ->
            list.add(RequestCenterItemVM(item, this, itemWidth))
        }
        return list
    }

    fun trackRequestOpened() {
        compositeDisposable.add(
            AsyncRunner.runInBackground {
                val tracker = getSocialFeature()
                val requestsContainer = RequestsContainerProperty(getRequestData()?.requestsContainer.orEmpty())
                // Falls back to -1 when the page VM or its count is missing, and RequestCountRange
                // receives that -1.
                val requestCount = (getPageVM() as RequestCenterPageVM?)?.requestCountField?.get() as Int? ?: -1
                val requestRange = RequestCountRange(requestCount)
                tracker.trackEvent(RequestsOpenedEvent(requestRange, requestsContainer))
            }
        )
    }

    fun trackRequestAction() {
        // Reads the count that the page VM holds when the block runs, and -1 when it is absent.
        AsyncRunner.runInBackground {
            val originalAppSource = getSocialFeature()
            val requestCount = (getPageVM() as RequestCenterPageVM?)?.requestCountField?.get() as Int? ?: -1
            val requestRange = RequestCountRange(requestCount)
            val requestsContainer = RequestsContainerProperty(getRequestData()?.requestsContainer.orEmpty())
            originalAppSource.trackEvent(RequestsActionEvent(requestRange, requestsContainer))
        }
    }

    fun trackRequestView() {
        AsyncRunner.runInBackground {
            // Called from setRequestCount before the new count is written to the field. The
            // background block therefore reads whatever value the field holds when it runs.
            val requestCount = (getPageVM() as RequestCenterPageVM?)?.requestCountField?.get() as Int? ?: -1
            val requestRange = RequestCountRange(requestCount)
            getSocialFeature().trackEvent(RequestsViewEvent(requestRange))
        }
    }

    override fun onRequestClicked(channelUrl: String) {
        sendRequestFlow(channelUrl)
    }

    private fun sendRequestFlow(channelUrl: String) {
        // The chat opens as a one-to-one flow, not started from a profile, and records the request
        // container as its source.
        val flowState = OneToOneChatFlowState(
            chatUrl = channelUrl, isFromProfile = false,
            screenOpenedFrom = requestData?.requestsContainer.orEmpty()
        )
        postViewEvent(
            NavigationEvent(
                2,
                flowState
            )
        )
    }

    override fun onRequestAcceptClicked(itemVM: RequestCenterItemVM) {
        // indexOf gives -1 for an item not in the list, and a missing VM gives 0. logRequestAction
        // adds 1, so index 2 logs "Request3" and -1 logs "Request0".
        val index = (getPageVM() as RequestCenterPageVM?)?.items?.indexOf(itemVM) ?: 0
        val oneToOneChannel = itemVM.group as? IOneToOneChatChannel
        // A channel that is not one-to-one, or one without an opponent id, returns here before
        // anything is logged.
        val userId = oneToOneChannel?.getOpponent()?.getDream11UserId() ?: return
        logRequestAction(
            channelUrl = itemVM.group.getChannelUrl(),
            otherUserId = userId.toString(),
            selectedValue = "accept",
            rank = index
        )
        // Looks up the opponent, then checks the user status with the channel URL and the user's
        // GUID. The progress bar is hidden on the first value or on an error, and the result is
        // handled on the main thread.
        compositeDisposable.add(
            socialFeature.getOpponentInfo(userId)
                .doOnSubscribe {
                    getRequestData()?.view?.showHideProgressBar(true)
                }
                .subscribeOn(WorkerSchedulers.background())
                .flatMap {
                    getSocialFeature().getUserStatusBoolean(
                        itemVM.group.getChannelUrl(),
                        it.user.userGuid ?: ""
                    )
                }
                .doOnError {
                    getRequestData()?.view?.showHideProgressBar(false)
                }
                .doOnNext {
                    getRequestData()?.view?.showHideProgressBar(false)
                }
                .observeOn(UiSchedulers.main())
                .subscribe(
                    { status ->
                        if (status == true) {
                            (getPageVM() as RequestCenterPageVM?)?.removeItem(itemVM)
                        }
                        // Opens the chat for any status value. Only a true status removes the item
                        // first.
                        sendRequestFlow(itemVM.group.getChannelUrl())
                    },
                    { err ->
                        getRequestData()?.view?.showErrorMessage(
                            getSocialFeature().mapError(err)
                        )
                    }
                )
        )
    }

    fun setRejectInProgress(z: Boolean) {
        rejectInProgress = z
    }

    override fun onRequestRejectClicked(itemVM: RequestCenterItemVM) {
        // Logs the tap and posts event code 1 with the item. No backend call happens here, because
        // rejectRequest makes it.
        val index = (getPageVM() as RequestCenterPageVM?)?.items?.indexOf(itemVM) ?: 0
        val channelUrl = itemVM.group.getChannelUrl()
        // Unlike accept, a missing opponent id becomes an empty string, and the action is still
        // logged.
        val userId = (itemVM.group as? IOneToOneChatChannel)?.getOpponent()
            ?.getDream11UserId()?.toString().orEmpty()
        logRequestAction(
            channelUrl = channelUrl,
            otherUserId = userId,
            selectedValue = "reject",
            rank = index
        )
        postViewEvent(
            RequestItemEvent(
                1,
                itemVM
            )
        )
    }

    fun rejectRequest(itemVM: RequestCenterItemVM) {
        // The rejection analytics are sent before the user id check, so they are recorded even
        // when the method returns early.
        sendRejectionFlow(channelUrl = itemVM.group.getChannelUrl(), selectedValue = "reject")
        val userId = (itemVM.group as? IOneToOneChatChannel)?.getOpponent()
            ?.getDream11UserId() ?: return
        compositeDisposable.add(
            socialFeature.getOpponentInfo(userId)
                .doOnSubscribe {
                    getRequestData()?.view?.showHideProgressBar(true)
                }
                .subscribeOn(WorkerSchedulers.background())
                .flatMap {
                    // Calls setUserStatusBoolean, whereas accept calls getUserStatusBoolean. A
                    // missing GUID becomes an empty string here too.
                    getSocialFeature().setUserStatusBoolean(
                        itemVM.group.getChannelUrl(),
                        it.user.userGuid ?: ""
                    )
                }
                .doOnError {
                    getRequestData()?.view?.showHideProgressBar(false)
                }
                .doOnNext {
                    getRequestData()?.view?.showHideProgressBar(false)
                }
                .observeOn(UiSchedulers.main())
                .subscribe(
                    { status ->
                        if (status == true) {
                            (getPageVM() as RequestCenterPageVM?)?.removeItem(itemVM)
                        }
                    },
                    { err ->
                        getRequestData()?.view?.showErrorMessage(
                            getSocialFeature().mapError(err)
                        )
                    }
                )
        )
    }

    /**
     * Turns the zero-based rank into a one-based label, for example rank 0 becomes "Request1". The
     * current rejectInProgress flag goes into the same call.
     */
    fun logRequestAction(channelUrl: String, otherUserId: String, selectedValue: String, rank: Int) {
        AsyncRunner.runInBackground {
            RequestAnalytics.trackRequestAction(
                getSocialFeature(),
                getRequestData()?.requestsContainer.orEmpty(),
                selectedValue,
                "Request${rank + 1}",
                rejectInProgress,
                channelUrl
            )
        }
    }

    fun sendRejectionFlow(channelUrl: String, selectedValue: String) {
        compositeDisposable.add(
            AsyncRunner.runInBackground {
                // The fixed flow type "RequestRejectionFlow" marks these events. The container
                // falls back to an empty string when no configuration has been set.
                RequestAnalytics.trackChatFlow(
                    getSocialFeature(),
                    requestAction = selectedValue,
                    requestsContainer = getRequestData()?.requestsContainer.orEmpty(),
                    channelUrl = channelUrl,
                    chatTypeClass = "RequestRejectionFlow"
                )
            }
        )
    }
}
