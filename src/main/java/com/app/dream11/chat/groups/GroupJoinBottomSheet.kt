/*
 * Shows a bottom sheet that previews a chat group, with its members in a four-column grid and a
 * cancel action. The presenter is created on first request and then reused. It sends ViewEvents
 * back through onViewEvent: a member list is drawn by showMembers, and a type-2 event closes the
 * sheet and passes the resulting GroupChatFlowState either to the listener or, when there is no
 * listener, to a ReactHomeActivity host as a push to the group chat window route. Hiding the sheet
 * destroys the presenter.
 */
package com.app.dream11.chat.groups

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import common.BaseBottomSheet
import common.FooterItem
import common.FooterWrapperAdapter
import common.GroupJoinBinding
import common.GroupMembersAdapter
import common.ItemBinder
import common.MapUtils
import common.PresenterFactory
import common.ScreenPresenter
import common.ViewEvent

class GroupJoinBottomSheet(
    private val baseActivity: BaseActivity,
    flowState: FlowState,
    private val listener: IGroupJoinListener? = null
) :
    BaseBottomSheet<GroupJoinVM>(
        baseActivity,
        true,
        flowState,
        false,
        2131951930
    ) {

    var flowStateLocal: FlowState? = flowState
    var groupJoinPresenter: GroupJoinPresenter? = null

    var viewBinding: GroupJoinBinding? = null

    init {
        // The safe cast leaves viewBinding null if the inflated binding is not a GroupJoinBinding;
        // then the cancel button and the member grid are not wired up.
        viewBinding = getBinding() as? GroupJoinBinding
        viewBinding?.cancelView?.setOnClickListener {
            dismiss()
            // If getScreenPresenter has not run yet, the presenter is null, so cancelling only
            // dismisses and reports no "cancel" preview event.
            groupJoinPresenter?.let {
                it.sendGroupJoinPreviewEvents(it.groupChannel?.getChannelUrl() ?: "", "cancel")
            }
        }
    }

    override fun getLayout() = R.layout.layout_group_join

    override fun getBindingVariableId() = BR.groupJoin

    /**
     * The cached presenter is returned, so every caller shares one instance. onHide destroys it
     * but leaves the field set.
     */
    override fun getScreenPresenter(): ScreenPresenter<GroupJoinVM> {
        if (groupJoinPresenter != null)
            return groupJoinPresenter!!
        groupJoinPresenter = PresenterFactory.getInstance().createGroupJoinPresenter()
        return groupJoinPresenter!!
    }

    override fun onViewEvent(data: Any?) {
        super.onViewEvent(data)
        if (data is ViewEvent) {
            when (data.type) {
                GroupJoinPresenter.MEMBER_LIST -> {
                    showMembers(data.payload as List<IChatUser>)
                }

                2 -> {
                    dismiss()
                    // The sheet is dismissed before the payload is checked, so a missing or
                    // mistyped payload still closes it and nothing else happens.
                    val groupChatFlowState = data.payload as? GroupChatFlowState ?: return
                    if (listener != null) {
                        listener.onGroupJoin(groupChatFlowState)
                    } else {
                        // With no listener and a host that is not a ReactHomeActivity, the event
                        // ends with the dismissal alone.
                        val activity = baseActivity as? ReactHomeActivity
                        activity?.emitRNEvent(
                            MapUtils.toMap(groupChatFlowState.extras),
                            ReactRoute.GroupChatWindow.name,
                            FlipNavigate.PUSH
                        )
                    }
                }
            }
        }
    }

    fun showMembers(
        list: List<IChatUser>
    ) {
        val adapter = GroupMembersAdapter()
        adapter.setItems(list)
        adapter.setBinder(ItemBinder.of { pagerDataBinding, _, _ ->
            pagerDataBinding.setVariable(
                BR.data,
                R.layout.group_user_item_layout
            )
        })

        val finalAdapter = FooterWrapperAdapter(adapter)
        val groupMemberCount = pageVM?.groupMemberCount
        groupMemberCount?.let {
            // The footer shows how many members are not listed. For example, groupMemberCount 10
            // with 6 users gives "+4". An equal or larger list, or a null count, adds no footer.
            if (list.size < groupMemberCount) {
                finalAdapter.addFooter(
                    FooterItem<ViewDataBinding>(
                        R.layout.group_footer_item,
                        "+${groupMemberCount - list.size}"
                    )
                )
            }
        }
        viewBinding?.membersRecyclerView?.run {
            layoutManager =
                GridLayoutManager(this@GroupJoinBottomSheet.context, 4, GridLayoutManager.VERTICAL, false)
            this.adapter = finalAdapter
        }
    }

    override fun onHide() {
        super.onHide()
        groupJoinPresenter?.onDestroy()
    }
}
