package com.app.dream11.chat.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import o.IntegerRes as ChatPresenterFactory
import bindings.FragmentGroupChatWindowBinding as ChatWindowBinding
import common.ViewEvent as ChatWindowEvent
import common.code
import common.navigate
import java.io.Serializable

class GroupChatWindowFragment : BaseChatWindowFragment<GroupChatVM>() {

  var groupChatWindowPresenter: GroupChatWindowPresenter? = null
  private var viewBinding: ChatWindowBinding? = null
  private var exitAndBlockBottomSheet: BaseBottomSheetFragment<ExitOrBlockUserVM>? = null
  override fun getFragmentLayout(): Int {
    return R.layout.fragment_chat_window
  }

  override fun bindVM(pageVM: GroupChatVM) {
    rootBinding.setVariable(BR.groupChatVM, pageVM )
    // Makes links inside linkText respond to taps.
    viewBinding?.linkText?.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun getInputChatMessageView(): CustomEditTextView? {
    return viewBinding?.inputContainer?.messageInput
  }

  override fun getReactionOverlayView(): View? {
    return viewBinding?.reactionOverlay
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // viewBinding stays null when rootBinding is not a ChatWindowBinding, and every view getter
    // below then returns null instead of throwing.
    viewBinding = rootBinding as? ChatWindowBinding
  }

  override fun getChatMessageRecyclerView(): RecyclerView? {
    return viewBinding?.recyclerContainer?.recyclerView
  }

  override fun getChatWindowPresenter(): BaseChatWindowPresenter<GroupChatVM> {
    // The presenter is created on first request and reused, so the non-null assertion below holds
    // right after assignment.
    if (groupChatWindowPresenter == null) {
      groupChatWindowPresenter = ChatPresenterFactory.getInstance().createGroupChatWindowPresenter()
    }
    return groupChatWindowPresenter!!
  }

  override fun onNewFlowState(state: FlowState?) {
    // This reads the field directly, so nothing happens if getChatWindowPresenter has not yet
    // created the presenter.
    groupChatWindowPresenter?.onStart(state)
    groupChatWindowPresenter?.refreshChannel()
  }

  override fun onBackPressed(): Boolean {
    groupChatWindowPresenter?.onBackPressed()
    // As task root, back would leave the app, so the group list flow is opened, this activity
    // finished and true returned. Otherwise false lets the default back handling run.
    return if (baseActivity.isTaskRoot) {
      val flowState = FlowState(FlowStates.CHAT_GROUP_LIST)
      baseActivity.performFlowOperation(flowState)
      baseActivity.finish()
      true
    } else false
  }

  override fun onDataViewEvent(dataViewEvent: Any?) {
    super.onDataViewEvent(dataViewEvent)
    if (dataViewEvent is ChatWindowEvent) {
      when (dataViewEvent.code) {
        28 -> {
          val exitOrContinueGroupVm = dataViewEvent.payload as? ExitOrContinueGroupVM
          exitOrContinueGroupVm?.let { showExitAndBlockBottomSheet(it.invitorId, it.invitorName) }
        }
        301 -> {
          // Generic arguments are erased, so only the HashMap type is checked here.
          val metaMap = dataViewEvent.payload as? HashMap<String, Serializable>
          metaMap?.let {
            // Only a ReactHomeActivity host navigates; any other host ignores this event.
            when (val activity = baseActivity) {
              is ReactHomeActivity -> {
                activity.navigate(it, ReactRoute.GROUP_LEADERBOARD_DETAIL.name, FlipNavigate.PUSH)
              }
            }
          }
        }
        33 -> {
          baseActivity.onBackPressed()
        }
        42 -> {
            val groupId = dataViewEvent.payload as? String
            groupId?.let {
              val activity = baseActivity as? ReactHomeActivity
              activity?.navigate(
                mapOf(
                  "groupId" to it,
                  "source" to "group_chat_window",
                ),
                ReactRoute.GLmultiTour.name,
                FlipNavigate.PUSH
              )
            }
        }
          204 -> {
            val flowState = getFlowState()
              val routeName = flowState?.extras?.get("routeName") as? String
              // Without a routeName extra in the flow state, nothing happens.
              routeName?.let {
                val activity = baseActivity as? ReactHomeActivity
                activity?.navigate(emptyMap<String, Any>(), it, FlipNavigate.RESET)
              }
          }
      }
    }
  }
    fun getReactHomeActivity() : ReactHomeActivity? {
        return baseActivity as? ReactHomeActivity
    }




    private fun showExitAndBlockBottomSheet(invitorId: Int, invitorName: String) {
        // The reference is kept so onDestroyView can dismiss the sheet; each call replaces the
        // previous one.
        exitAndBlockBottomSheet = ExitOrBlockUserBottomSheet().apply {
            this.invitorName = invitorName
            this.actionListener = object : ExitOrBlockUserBottomSheet.ActionListener {
                override fun onExitClicked() {
                    groupChatWindowPresenter?.onExitGroupClicked()
                }

                override fun onExitAndBlockedClicked() {
                    groupChatWindowPresenter?.onExitAndBlockClicked(invitorId)
                }

                override fun onCancelClicked() {
                    groupChatWindowPresenter?.onPopUpCancelClicked()
                }
            }
        }
        exitAndBlockBottomSheet?.show(childFragmentManager, "exit_block_group")
    }

  override fun onDestroyView() {
    exitAndBlockBottomSheet?.let {
        // Dismissal allowing state loss avoids an exception once state has been saved, and only
        // runs if the sheet is added.
        if (it.isAdded) it.dismissAllowingStateLoss()
    }
    super.onDestroyView()
  }
}
