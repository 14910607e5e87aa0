/*
 * Shows, in a bottom sheet, a paged list of users who reacted to a chat message. initializeVM
 * collects the reacting user ids from the flow state. postPageVM then starts the first fetch. Each
 * page of up to 20 ids is requested on the io scheduler and mapped into item view models on the
 * main scheduler, and pageNo advances only after a successful page. Item actions and errors reach
 * the view as ViewEvents keyed by the companion codes, and the bottom sheet listener is told about
 * removals and dismissals.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.model.FlowState
import java.util.ArrayList
import fonts.BasePresenter
import o.ChannelUrlParam
import o.ErrorCodeParam
import o.ErrorMessageParam
import shared.ErrorFeatureResponse as ErrorUiModel
import o.IsDmParam
import o.MainScheduler
import o.MessageButton
import o.MessageIdParam
import o.ReactionKeyParam
import common.ResourceProvider
import io.reactivex.schedulers.Schedulers as SchedulerFactory
import o.SenderIdParam
import o.SocialManager as SocialFeature
import o.TabLoadFailedEvent
import fonts.AsyncRunner as TaskRunner
import common.ViewEvent

class ChatReactionListingPresenter(val socialFeature: SocialFeature,
                                   val resourceProvider: ResourceProvider) : BasePresenter<ChatReactionListingVM>(), PaginationRecyclerView.PaginationListener, IChatReactionUserItemHandler {

    /**
     * One-based index of the next page to request; it is shared by the slicing, the loading flags
     * and the failure tracking.
     */
    private var pageNo = 1
    private val pageSize = 20
    private val userList = ArrayList<String>()
    private var listener: IChatReactionBottomSheetListener? = null

    /**
     * Gives message buttons a way to report back; each callback is turned into a view event or a
     * progress bar toggle.
     */
    val messageButtonClickHandler = object : MessageButton.MessageButtonClickHandler {
        override fun showWarning(msg: String) {
            postDataViewEvent(ViewEvent(SHOW_WARNING_MESSAGE, msg))
        }

        override fun showError(errorModel: ErrorUiModel) {
            postDataViewEvent(ViewEvent(SHOW_ERROR, errorModel))
        }

        override fun showProgressBar(show: Boolean) {
            showHideProgressBar(show)
        }

        override fun openDMChat(flowState: FlowState) {
            postDataViewEvent(ViewEvent(OPEN_DM_CHAT, flowState))
        }

        override fun openMessageRequestForm(flowState: FlowState) {
            postDataViewEvent(ViewEvent(OPEN_MESSAGE_REQUEST_FORM, flowState))
        }

    }

    override fun initializeVM(): ChatReactionListingVM {
        // The current user's id is kept at the front of the list
        getReactionDataFlowState()?.forEach {
            userList.addAll(it.userIds)
            if (userList.contains(socialFeature.getUserId().toString())) {
                userList.remove(socialFeature.getUserId().toString())
                userList.add(0, socialFeature.getUserId().toString())
            }
        }
        return ChatReactionListingVM(this)
    }

    override fun postPageVM(viewModel: ChatReactionListingVM) {
        super.postPageVM(viewModel)
        // The fetch must run after super.postPageVM, because fetchUserInfoList writes to pageVM.
        fetchUserInfoList()
    }

    fun getReactionDataFlowState() = (flowState as? ChatReactionUserListingFlowState)?.reactions

    fun setListener(listener: IChatReactionBottomSheetListener?) {
        this.listener = listener
    }

    fun isDMChannel() = (flowState as? ChatReactionUserListingFlowState)?.isDM ?: false

    fun fetchUserInfoList() {
        val pageData = getUserListForPage()
        // With no reactions the page is empty and nothing is requested, so the loading flags stay
        // at their defaults.
        if (pageData.isEmpty()) {
            return
        }
        compositeDisposable.add(socialFeature.getReactionUserDetails(pageData)
            .doOnSubscribe {
                // The first page uses the full-screen loader, while later pages use the pagination
                // footer.
                pageVM.isLoading.set(pageNo == 1)
                pageVM.paginationVM.setLoading(pageNo > 1)
                pageVM.hasError.set(false)
            }
            .subscribeOn(SchedulerFactory.io())
            .observeOn(MainScheduler.main())
            .subscribe(this::onUserListFetchSuccess, this::onUserListFetchFailure))
    }

    /**
     * Slices userList by page, e.g. with 45 ids: page 1 is 0..20, page 2 is 20..40, and page 3 (45
     * <= 60) is 40..45.
     */
    fun getUserListForPage(): List<String> {
        val pageData = if (userList.size <= pageNo * pageSize)
            userList.subList(pageNo * pageSize - pageSize, userList.size)
        else
            userList.subList(pageNo * pageSize - pageSize, pageNo * pageSize)
        return pageData
    }

    /**
     * True while ids remain past the given page, e.g. 45 > 40 for page 2 but 45 > 60 is false for
     * page 3.
     */
    private fun hasNextPage(pageNo: Int): Boolean {
        val shouldFetch = userList.size > pageNo * pageSize
        return shouldFetch
    }

    fun onUserListFetchSuccess(data: ReactionUserDetailsQuery.Data) {
        pageVM.isLoading.set(false)
        pageVM.paginationVM.setLoading(false)
        val userListItems = mapToReactionUserItemVM(data.reactionUserDetails)
        pageVM.userList.addAll(userListItems)
        // This is checked before pageNo is incremented, so it asks whether any ids are left beyond
        // the pages already fetched.
        pageVM.isPaginationEnabled.set(hasNextPage(pageNo))
        // A failure leaves pageNo unchanged, so the next onRequestNextPage requests the same slice
        // again.
        pageNo++
    }

    fun onUserListFetchFailure(throwable: Throwable) {
        val errorModel = socialFeature.getErrorModel(throwable)
        pageVM.isLoading.set(false)
        pageVM.paginationVM.setLoading(false)
        // With nothing loaded, the whole list shows an error state; otherwise the loaded items
        // stay and only an error event is posted.
        if (pageVM.userList.isEmpty()) {
            pageVM.hasError.set(true)
        } else {
            postDataViewEvent(ViewEvent(SHOW_ERROR, socialFeature.mapError(throwable)))
        }
        // Only a failure of the first page is reported as a tab load failure.
        if(pageNo == 1) {
            val errorCode = errorModel.error.httpCode
            val errorMessage = errorModel.error.msgText
            sendTabLoadFailedEvent(errorCode, errorMessage)
        }
    }

    /**
     * Null entries are skipped, and an id that is not numeric becomes a null Int. In a DM, each
     * user gets the key of the first reaction whose ids contain them. In a channel, every item
     * gets the first reaction's key. The current user is labelled with the "you" string while the
     * raw team name is still passed through.
     */
    fun mapToReactionUserItemVM(data: List<ReactionUserDetailsQuery.ReactionUserDetail?>?): List<ChatReactionUserItemVM> {
        val isDM = isDMChannel()
        val userId = socialFeature.getUserId()
        val list = ArrayList<ChatReactionUserItemVM>()
        val reactionDataFlowState = getReactionDataFlowState()
        val codePointKey = reactionDataFlowState?.firstOrNull()?.key
        val hideChat = socialFeature.isOneToOneChatDisabled()
        data?.forEach {
            if (it != null) {
                val reactionKey = if (isDM) {
                    val reactionModel = reactionDataFlowState?.firstOrNull { reactionModel ->
                        reactionModel.userIds.contains(it.id)
                    }
                    reactionModel?.key
                } else {
                    codePointKey
                }
                val isMyUserId = userId.toString() == it.id
                val teamName = if (isMyUserId) resourceProvider.getString(R.string.you) else it.teamName
                val item = ChatReactionUserItemVM(it.id.toIntOrNull(), it.userGuid, it.profilePicUrl, it.teamName, teamName, it.userFullName, isMyUserId,
                    reactionKey,
                    hideChat, isDM,
                    this)
                // This only reorders within the current page, but initializeVM already moved the
                // current user to the front, so they fall on page 1.
                if (isMyUserId) list.add(0, item)
                else
                    list.add(item)
            }
        }
        return list
    }

    override fun onRequestNextPage() {
        fetchUserInfoList()
    }

    fun getMessageId() = (flowState as? ChatReactionUserListingFlowState)?.messageId
        ?: 0L

    fun getChannelUrl() = (flowState as? ChatReactionUserListingFlowState)?.channelUrl

    fun getSenderId() = (flowState as? ChatReactionUserListingFlowState)?.senderId

    /**
     * Nothing happens when the item has no userGuid. The progress bar is hidden on both success
     * and error, and a success also closes the sheet.
     */
    override fun onMessageCTAClicked(item: ChatReactionUserItemVM) {
        val channelSecondaryGuid = item.userGuid ?: return
        compositeDisposable.add(socialFeature.getChannelAndConnectionInfo(channelSecondaryGuid)
            .doOnSubscribe { showHideProgressBar(true) }
            .subscribeOn(SchedulerFactory.io())
            .observeOn(MainScheduler.main())
            .doOnNext { showHideProgressBar(false) }
            .doOnError { showHideProgressBar(false) }
            .subscribe({
                val chatData = it.startChat
                postDataViewEvent(ViewEvent(MESSAGE_BUTTON_CLICK, Pair(chatData, item)))
                listener?.dismissBottomSheet()
            }, {
                postDataViewEvent(ViewEvent(SHOW_ERROR, socialFeature.mapError(it)))
            }))
    }


    /**
     * The count passed on is of loaded items only, not of all reacting ids, and the sheet closes
     * once that count reaches zero.
     */
    override fun onTapToRemoveClicked(item: ChatReactionUserItemVM) {
        pageVM.userList.remove(item)
        listener?.removeReaction(item.reactionKey, pageVM.userList.size)
        if (pageVM.userList.size == 0) {
            listener?.dismissBottomSheet()
        }
    }

    /**
     * The source string tags where the profile was opened from.
     */
    override fun onProfileClicked(userId: Int?) {
        val flowState = ProfileHolderFlowState(userId, source = "reaction_bottom_sheet")
        postDataViewEvent(ViewEvent(OPEN_USER_PROFILE, flowState))
        listener?.dismissBottomSheet()
    }

    /**
     * The reaction key is left empty for DMs, a missing channel URL becomes an empty string, and a
     * sender id that is not numeric becomes -1. The tracking call runs through
     * TaskRunner.runInBackground.
     */
    fun sendTabLoadFailedEvent(errorCode: Int, errorMessage: String) {
        val reactionDataFlowState = getReactionDataFlowState()
        val codePointKey = if(isDMChannel()) null else reactionDataFlowState?.firstOrNull()?.key
        TaskRunner.runInBackground {
            socialFeature.trackEvent(TabLoadFailedEvent(ChannelUrlParam(getChannelUrl() ?: ""),
                ErrorCodeParam(errorCode),
                ErrorMessageParam(errorMessage),
                IsDmParam(isDMChannel()),
                MessageIdParam(getMessageId()),
                ReactionKeyParam(codePointKey ?: ""),
                SenderIdParam(getSenderId()?.toLongOrNull() ?: -1L)))
        }
    }

    /**
     * These are the integer event types that the view switches on for ViewEvents posted by this
     * presenter.
     */
    companion object {
        const val SHOW_ERROR = 0
        const val MESSAGE_BUTTON_CLICK = 1
        const val SHOW_WARNING_MESSAGE = 2
        const val OPEN_USER_PROFILE = 3
        const val OPEN_MESSAGE_REQUEST_FORM = 4
        const val OPEN_DM_CHAT = 5
    }
}
