/*
 * Holds the state and callbacks for a chat list screen. It builds a ChatListLiveVM from the
 * channel event stream, and that view model reports list size changes back through onListUpdate.
 * Those sizes feed observable fields that pick the loading, error, empty and add-group states, and
 * they also update the pending-request carousel and the suggested-people sections. Clicks and
 * callbacks from the list, empty state, pager, pull-to-refresh, FAB and carousels are passed to
 * the optional ChatListHandler, and they are dropped when it is null.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.ui.databinding.RxObservableField

import common.BannerListener
import common.ErrorMessage
import common.PagerAnimation
import common.PendingRequestCallback
import common.RecommendedProfileCallback
import common.ResourceProvider
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import io.reactivex.Observable

class ChatListVM(
    val handler: ChatListHandler?,
    val resourceProvider: ResourceProvider,
    val paginationListener: PaginationRecyclerView.PaginationListener?,
    val channelEventObservable: () -> Observable<ChannelData>,
    val shouldShowH2HBand: Boolean,
    val shouldShowBanners: Boolean,
    val listener: BannerListener,
    val scrollDuration: Long = 0,
    val shouldShowGLBand: Boolean,
) : BaseObservable() {
  /**
   * Starts at 0, so the combined state fields treat the list as empty until the first onListUpdate
   * call.
   */
  val chatListSize: RxObservableField<Int> = RxObservableField(0)

  /**
   * onListUpdate compares the count against this value inclusively: a count of 5 shows suggested
   * people, and 6 hides them.
   */
  val suggestPeopleVisibilityThreshold = 5
  private val chatListListHandler = object : ChatListLiveVM.ChatListLiveHandler {
    override fun onItemClicked(channelVM: ChatListItemVM) {
      handler?.onGroupItemClicked(channelVM)
    }

    override fun onListUpdate(size: Int) {
      this@ChatListVM.onListUpdate(size)
    }

    override fun listScrollToTop() {
      handler?.listScrollToTop()
    }
  }
  /**
   * Property initializers run in declaration order, so chatListListHandler must be declared above
   * this line or the live view model would receive it uninitialized.
   */
  val chatListLiveVM = ChatListLiveVM(
    channelEventObservable,
    resourceProvider,
    shouldShowH2HBand,
    shouldShowGLBand,
    chatListListHandler,
  )
  /**
   * Nothing sets this flag directly. Only the isErrorStateToBeShown combiner writes it, and it is
   * true when the list is empty, not loading and without error.
   */
  var isEmptyStateToBeShown = false

  //Pager Animation
  private val pagerAnimationHandler = object : PagerAnimation.PagerAnimationHandler {
    override fun onPageSelected(position: Int) {
      handler?.onPageSelected(position)
    }
  }

  private val emptyStateHandler = object : ChatEmptyStateVM.IChatEmptyStateHandler {
    override fun onCreateGroupClicked() {
      handler?.onCreateGroupRequested()
    }

    override fun onStartDMClicked() {
      handler?.onStartDMRequested()
    }

  }

  var itemBinding = ItemBinding.of<ChatListItemVM>(
    BR.itemVm,
    R.layout.adapter_chat_list_item
  )

  val hasError = RxObservableField(false)
  val isLoading = RxObservableField(true)
  val isPaginationEnabled = ObservableBoolean(false)
  /**
   * True only while the list is empty and loading. Once any item arrives, the loader hides even if
   * isLoading is still true.
   */
  val isLoadingStateToBeShown = RxObservableField(
    Observable.combineLatest(
      chatListSize.asObservable(), isLoading.asObservable()
    ) { chatListSize, isLoadingVisible ->
      chatListSize == 0 && isLoadingVisible
    })
  /**
   * With inputs (size, loading, error): (0, false, true) gives the error state and clears the
   * empty flag, while (0, false, false) gives no error and sets the empty flag.
   */
  val isErrorStateToBeShown = RxObservableField(
    Observable.combineLatest(
      chatListSize.asObservable(),
      isLoading.asObservable(),
      hasError.asObservable()
    ) { chatListSize, isLoadingVisible, isSomethingWentWrong ->
      isEmptyStateToBeShown = (chatListSize == 0) && !isLoadingVisible && !isSomethingWentWrong

      (chatListSize == 0 && (!isLoadingVisible && isSomethingWentWrong))
    })

  /**
   * Shown once the list holds at least one item.
   */
  val isAddGroupButtonToBeShown =
    RxObservableField(chatListSize.asObservable().map { it > 0 })

  val emptyStateVM = ChatEmptyStateVM(emptyStateHandler, pagerAnimationHandler)

  //Pull To Refresh
  val showSwipeToRefresh = ObservableBoolean(false)
  val pullToRefresh: () -> Unit = {
    handler?.onPullToRefresh()
  }


  //Pagination
  var paginationVM = PaginationVM()

  val pendingRequestCallback = object : PendingRequestCallback {
    override fun showHideProgressBar(visibility: Boolean) {
      handler?.progressBarVisibility(visibility)
    }

    override fun showErrorMessage(message: ErrorMessage) {
      handler?.showErrorMessage(message)
    }

  }
  val pendingRequestCarousalVM = PendingRequestCarousalVM(pendingRequestCallback)
  val promotionBannerVM = ChatListBannerVM(shouldShowBanners, listener, scrollDuration)

  /**
   * Only warnings reach the handler. Success and error results are ignored.
   */
  val recommendedProfileCallback = object : RecommendedProfileCallback {
    override fun onSuccess(message: String) {
      //no - op
    }

    override fun showWarningMessage(message: String) {
      handler?.showWarningMessage(message)
    }


    override fun onError(message: ErrorMessage) {
      //no op
    }

  }
  val suggestedPeopleVM = ChatListSuggestedPeopleVM(recommendedProfileCallback)

  //FAB Click Handler
  val chatListFABClicked: () -> Unit = {
    handler?.showFABOptionPopup()
  }


  /**
   * The size is set before isEmptyStateToBeShown is read, because that flag changes only when the
   * combined stream reacts to chatListSize.
   */
  fun onListUpdate(newCount: Int) {
    chatListSize.set(newCount)
    pendingRequestCarousalVM.chatListFilled.set(newCount > 0)
    handler?.showHideEmptyState(isEmptyStateToBeShown)

    suggestedPeopleVM.chatListSize.set(newCount)
    handler?.showSuggestedPeople(newCount <= suggestPeopleVisibilityThreshold)

  }

  /**
   * The pager animation is toggled only while the empty state is shown. Otherwise the call does
   * nothing.
   */
  fun setAnimationActive(isActive: Boolean) {
    if (isEmptyStateToBeShown) {
      emptyStateVM.pagerAnimationVM.activeState.set(isActive)
    }
  }

  fun onRetryClick() {
    handler?.onRetryClicked()
  }

  /**
   * Receives every user action and display request from this view model. Every call goes through a
   * nullable handler, so an implementation is optional.
   */
  interface ChatListHandler {
    fun onPageSelected(pagePosition: Int)
    fun onCreateGroupRequested()
    fun onStartDMRequested()
    fun onGroupItemClicked(channelVM: ChatListItemVM)
    fun progressBarVisibility(visibility: Boolean)
    fun showErrorMessage(message: ErrorMessage)
    fun listScrollToTop()
    fun showHideEmptyState(showEmptyState: Boolean)
    fun showWarningMessage(message: String)
    fun onPullToRefresh()
    fun showSuggestedPeople(show: Boolean)
    fun showFABOptionPopup()
    fun onRetryClicked()
  }

}
