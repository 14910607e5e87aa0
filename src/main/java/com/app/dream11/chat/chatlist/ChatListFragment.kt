/*
 * Shows the chat list in one RecyclerView whose merged adapter holds, in order, a pending-request
 * carousel, a promotion banner and the chat rows. An empty-state section and a suggested-people
 * section are added and removed later, when the presenter sends events. The presenter is created
 * lazily with a listener that opens promotion URLs through the home activity. It observes the
 * fragment lifecycle while a view exists and pushes page VMs to onPageVMUpdate and integer-coded
 * events to onDataViewEvent. Some events push React screens through ReactHomeActivity, and the
 * fragment keeps the scroll-to-top state and the empty-state animation in step with start and
 * stop.
 */
package com.app.dream11.chat.chatlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.PromiseImpl
import java.io.Serializable
import java.util.Locale
import shared.ChatListAdapter
import shared.ChatListBinding
import shared.FlowOperationListener
import io.reactivex.Observable
import shared.LayoutVMAdapter
import shared.MergeAdapter
import common.PopupMenuItem
import me.tatarka.bindingcollectionadapter2.ItemBinding as SheetMetadata
import o.PresenterFactory
import common.ReactBridgeMessage
import common.ViewEvent as UiEvent
import common.ReactBridgeMessenger as WidgetFrame

class ChatListFragment : BaseFragmentMVP<ChatListVM>() {

    /**
     * Set in onViewCreated by a safe cast of rootBinding; if that cast fails it stays null and
     * every recyclerView access below does nothing.
     */
    private var viewBinding: ChatListBinding? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set in onStop from isScrolledTop and read in onStart, so a list that was left at the top is
     * scrolled back to position 0 on return.
     */
    private var isScrolledTopTop: Boolean = false
    private var mainAdapter: MergeAdapter? = null
    private var popupMenuBottomSheet: PopupMenuBottomSheet<PopupMenuItem>? = null
    private var suggestedPeopleAdapter: LayoutVMAdapter<ChatListSuggestedPeopleVM>? = null
    private var emptyStateAdapter: LayoutVMAdapter<ChatEmptyStateVM>? = null
    /**
     * Item view of the empty-state row, set only if its view holder can be found right after the
     * row is inserted; its animation is started and stopped only when it is a pager animation
     * view.
     */
    private var emptyStateView: View? = null

    /**
     * Plain flow operations open the state's "url" through the home activity and do nothing when
     * the host is another activity; operations that need a result go to the base activity.
     */
    private val myPromotionViewListener = object : FlowOperationListener {
        override fun performFlowOperation(flowState: FlowState) {
            val activity = baseActivity as? ReactHomeActivity
            if (activity != null) {
                // A missing "url" is passed on as an empty string instead of skipping the call.
                val url = flowState.getString("url")
                // The home screen has no openWebView: its openUrl hands the url to React.
                activity.openUrl(url ?: "", "WEBVIEW".lowercase(Locale.ROOT))
            }
        }

        override fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult> {
            return baseActivity.performFlowOperationForResult(flowState)
        }
    }

    /**
     * The same lazy instance serves as the MVP presenter from getPresenter and as a lifecycle
     * observer.
     */
    private val chatListPresenter: ChatListPresenter by lazy {
        PresenterFactory.getInstance().createChatListPresenter(
            myPromotionViewListener
        )
    }

    /**
     * Passed to the RecyclerView's pagination setup when the adapters are built in onPageVMUpdate.
     */
    private val PAGINATION_THRESHOLD = 2

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_chat_list
    }

    override fun getPresenter(): ChatListPresenter {
        return chatListPresenter
    }

    override fun postViewCreated(
        isFirstTimeCreated: Boolean,
        savedInstanceState: Bundle?
    ) {
        setTitle(getString(R.string.header_chatlist))
        // Paired with removeObserver in onDestroyView, so the presenter follows the lifecycle only
        // while a view exists.
        lifecycle.addObserver(chatListPresenter)
    }

    override fun postPresenterStart() {
        super.postPresenterStart()
        // Paired with unsubscribeForRealtimeUpdates in onDestroyView.
        presenter.subscribeForRealtimeUpdates()
    }

    fun onNewGroupInviteFlowState(flowState: FlowState?) {
        presenter.onNewGroupInviteFlowState(flowState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainAdapter?.let {
            // The animation is stopped only while the empty-state section is still part of the
            // merged adapter; the is-check guards the cast.
            if (emptyStateAdapter != null && it.hasAdapter(emptyStateAdapter!!) && emptyStateView != null && emptyStateView is Dream11PagerAnimationView) {
                (emptyStateView as Dream11PagerAnimationView).stopAnimation()
            }
        }
        presenter.unsubscribeForRealtimeUpdates()
        lifecycle.removeObserver(chatListPresenter)
        // Drops the old view's adapters and views, and the handlers below check these fields for
        // null and do nothing until the adapters are built again.
        mainAdapter = null
        layoutManager = null
        popupMenuBottomSheet = null
        suggestedPeopleAdapter = null
        emptyStateAdapter = null
        emptyStateView = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.chat_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.info)
        // The info item is visible only when presenter.isDMEnabled() is true; if the item is
        // missing, the safe call skips it.
        item?.isVisible = presenter.isDMEnabled()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        if (isScrolledTopTop) {
            scrollToTop()
        }
        // Resumes the empty-state animation only while that section is shown, mirroring onStop.
        if (emptyStateAdapter != null && mainAdapter != null && mainAdapter!!.hasAdapter(
                emptyStateAdapter!!
            )
        ) {
            presenter.setAnimationActive(true)
        }
        // The comparison with true makes a missing or non-Boolean extra skip this block.
        if (flowState.getExtra("isFromChatWindowDeeplink") == true) {
            // refresh the list once the chat window opened from a deeplink is closed
            WidgetFrame.send(ReactBridgeMessage("CHAT_WINDOW_BACK_PRESS"),
                PromiseImpl(
                    {
                        // Runs as the promise's resolve callback; the reject callback is null.
                        chatListPresenter.refreshChatlist()
                    },
                    null
                )
            )
        }
    }

    fun disconnectSenbird() {
        // Only forwards to presenter.onScreenStopped.
        chatListPresenter.onScreenStopped()
    }

    fun refreshPage() {
        // Only forwards to presenter.onScreenStarted; it does not call refreshChatlist.
        chatListPresenter.onScreenStarted()
    }

    override fun onResume() {
        super.onResume()
        val context = baseActivity
        // Chat notifications are cleared on every resume.
        ChatNotificationHelper.clearNotifications(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = rootBinding as? ChatListBinding
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called.
        setHasOptionsMenu(true)
    }

    override fun onStop() {
        super.onStop()
        if (emptyStateAdapter != null && mainAdapter != null && mainAdapter!!.hasAdapter(
                emptyStateAdapter!!
            )
        ) {
            presenter.setAnimationActive(false)
        }
        // Recorded while the view still exists, for onStart to use.
        isScrolledTopTop = isScrolledTop()
    }

    private fun isScrolledTop(): Boolean {
        // False whenever the adapters have not been built yet, because layoutManager is null until
        // then.
        return layoutManager != null && layoutManager!!.findFirstVisibleItemPosition() == 0
    }

    private fun scrollToTop() {
        // Any exception from scrolling is printed and swallowed.
        try {
            viewBinding?.recyclerView?.scrollToPosition(0)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onPageVMUpdate(pageVM: ChatListVM?) {
        rootBinding.setVariable(
            BR.chatListVM,
            pageVM
        )

        // The adapters are built only while the RecyclerView has no adapter, which is once per
        // view. Later updates only rebind BR.chatListVM, and a recreated view builds a new set because
        // onDestroyView nulls these fields.
        pageVM?.let { vm ->
            if (viewBinding?.recyclerView?.adapter == null) {
                layoutManager = LinearLayoutManager(baseActivity)
                viewBinding?.recyclerView?.layoutManager = layoutManager

                // Chat rows come from chatListLiveVM.chatList and use the VM's own item binding.
                val nonPaginatedAdapter = ChatListAdapter().apply {
                    setItems(vm.chatListLiveVM.chatList)
                    setItemBinding(vm.itemBinding)
                }

                // Built here but added to mainAdapter only when handleEmptyStateVisibility
                // receives true.
                emptyStateAdapter = LayoutVMAdapter(
                    layoutId = R.layout.adapter_chat_list_empty_state,
                    pageVM = vm.emptyStateVM
                )

                // Built here but added only when handleSuggestedPeopleVisibility receives true, at
                // the end, after the chat rows.
                suggestedPeopleAdapter = LayoutVMAdapter(
                    layoutId = R.layout.chat_list_suggested_people_layout,
                    pageVM = vm.suggestedPeopleVM
                )

                mainAdapter = MergeAdapter().apply {
                    addAdapter(
                        LayoutVMAdapter(
                            layoutId = R.layout.pending_request_carousal_layout,
                            pageVM = vm.pendingRequestCarousalVM
                        )
                    )
                    addAdapter(
                        LayoutVMAdapter(
                            layoutId = R.layout.adapter_chat_list_banner,
                            pageVM = vm.promotionBannerVM
                        )
                    )
                    addAdapter(nonPaginatedAdapter)
                }

                mainAdapter?.let { adapter ->
                    viewBinding?.recyclerView?.setPaginatedAdapter(
                        baseAdapter = adapter,
                        vm = vm.paginationVM
                    )
                    viewBinding?.recyclerView?.setPaginationThreshold(threshold = PAGINATION_THRESHOLD)
                }
            }
        }
    }

    override fun onDataViewEvent(uiIntent: Any?) {
        super.onDataViewEvent(uiIntent)

        // Flow states are passed to onFlowStateChange and are not read as coded events.
        if (uiIntent is FlowState) {
            onFlowStateChange(uiIntent)
            return
        }

        // Each payload is cast with as?, so a payload of the wrong type turns the event into a
        // no-op, and codes not listed are ignored.
        if (uiIntent is UiEvent) {
            // event type codes sent by the presenter
            when (uiIntent.type) {
                // scroll to top, only when the list is already at or next to the top
                1 -> if (isScrolledTop() || layoutManager?.findFirstVisibleItemPosition() == 1) {
                    scrollToTop()
                }
                // Code 2 shows or hides the empty-state section.
                2 -> {
                    (uiIntent.payload as? Boolean)?.let { show ->
                        handleEmptyStateVisibility(show)
                    }
                }
                // Code 7 shows or hides the suggested-people section.
                7 -> {
                    val show = uiIntent.payload as? Boolean
                    show?.let { handleSuggestedPeopleVisibility(it) }
                }
                // Code 6 opens the popup menu; the List cast is unchecked, so the element type is
                // not verified here.
                6 -> {
                    (uiIntent.payload as? List<PopupMenuItem>)?.let { items ->
                        showPopupMenuBottomSheet(items)
                    }
                }
                3 -> {
                    // Code 3 closes the last popup sheet, if one was shown.
                    popupMenuBottomSheet?.dismiss()
                }
                // Codes 8 and 9 push the group and the DM chat window, with the flow state's
                // extras as route params; this uses activity, and nothing happens when the host is
                // not ReactHomeActivity.
                8 -> {
                    val flowState = uiIntent.payload as? FlowState
                    flowState?.let {
                        val reactHomeActivity = (activity as? ReactHomeActivity)
                        reactHomeActivity?.emitRNEvent(
                            params = it.extras.toMap(),
                            routeName = ReactRoute.GroupChatWindow.name,
                            navigate = FlipNavigate.PUSH
                        )
                    }
                }
                9 -> {
                    val flowState = uiIntent.payload as? FlowState
                    flowState?.let {
                        val reactHomeActivity = (activity as? ReactHomeActivity)
                            reactHomeActivity?.emitRNEvent(
                            params = it.extras.toMap(),
                            routeName = ReactRoute.DMChatWindow.name,
                            navigate = FlipNavigate.PUSH
                        )
                    }
                }
                // Code 10 passes the payload map unchanged as the params of the user picker route.
                10 -> {
                    val extras = uiIntent.payload as? Map<String, Serializable>
                    extras?.let {
                        val reactHomeActivity = (activity as? ReactHomeActivity)
                        reactHomeActivity?.emitRNEvent(
                            params = it,
                            routeName = ReactRoute.UserPicker.name,
                            navigate = FlipNavigate.PUSH
                        )
                    }
                }
            }
        }
    }

    private fun handleEmptyStateVisibility(show: Boolean) {
            if (show) {
                // Added only when absent, so repeated show events do not add the section twice.
                if (emptyStateAdapter != null && mainAdapter != null && !mainAdapter!!
                        .hasAdapter(emptyStateAdapter!!)
                ) {
                    // The empty state goes in at index 2, and the view holder lookup below reads
                    // adapter position 2.
                    mainAdapter?.addAdapter(emptyStateAdapter!!, 2)
                    // The lookup runs right after insertion and can return null; then the
                    // animation is not started here, though the presenter flag is still set.
                    val viewHolder = viewBinding?.recyclerView?.findViewHolderForAdapterPosition(2)
                    emptyStateView = viewHolder?.itemView
                    if (emptyStateView != null && emptyStateView is Dream11PagerAnimationView) {
                        (emptyStateView as Dream11PagerAnimationView).playAnimation()
                    }
                    presenter.setAnimationActive(true)
                }
            } else {
                // Removed only when present, so a hide event with no section shown does nothing.
                if (emptyStateAdapter != null && mainAdapter != null && mainAdapter!!
                        .hasAdapter(emptyStateAdapter!!)
                ) {
                    mainAdapter?.removeAdapter(emptyStateAdapter!!)
                    presenter.setAnimationActive(false)
                    if (emptyStateView != null && emptyStateView is Dream11PagerAnimationView) {
                        (emptyStateView as Dream11PagerAnimationView).stopAnimation()
                    }
                    // Cleared so that onDestroyView and later hides do not touch a view that has
                    // been removed.
                    emptyStateView = null
                }
            }
    }

    private fun handleSuggestedPeopleVisibility(show: Boolean) {
        if (show) {
            // Added only when absent, so repeated show events do not duplicate the section.
            if (suggestedPeopleAdapter != null && mainAdapter != null && !mainAdapter!!
                    .hasAdapter(suggestedPeopleAdapter!!)
            ) {
                mainAdapter?.addAdapter(suggestedPeopleAdapter!!)
            }
        } else {
            if (suggestedPeopleAdapter != null && mainAdapter != null && mainAdapter!!
                    .hasAdapter(suggestedPeopleAdapter!!)
            ) {
                mainAdapter?.removeAdapter(suggestedPeopleAdapter!!)
            }
        }
    }

    private fun showPopupMenuBottomSheet(items: List<PopupMenuItem>) {
        // A new sheet is made for every code 6 event and replaces the stored reference that code 3
        // and onDestroy dismiss.
        popupMenuBottomSheet = PopupMenuBottomSheet<PopupMenuItem>()
        popupMenuBottomSheet?.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.PopupAsBottomSheetDialogFragmentTheme
        )
        popupMenuBottomSheet?.setItems(
            items,
            SheetMetadata.of { b, _, _ ->
                b.set(BR.item, R.layout.popup_menu_list_item)
            }
        )
        popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, "group_list_fab_action_dialog")
    }

    override fun onDestroy() {
        popupMenuBottomSheet?.apply {
            // The sheet is dismissed only if it is added, with dismissAllowingStateLoss because
            // this runs during destruction, possibly after the state is saved.
            if (isAdded)
                dismissAllowingStateLoss()
        }
        super.onDestroy()
    }

    override fun shouldShowChatNotification(groupId: String): Boolean {
        return false
    }
}
