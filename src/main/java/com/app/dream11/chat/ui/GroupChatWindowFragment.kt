/*
 * Hosts a group chat screen on top of the shared chat window base class: it hands that base class
 * the views from its data binding, creates its presenter lazily, and turns view events into
 * navigation, bottom sheets and alert sheets. Events reach onDataViewEvent in two kinds: ViewEvent
 * items, switched on their numeric code, and ChatNavigationEvent items, switched on their id, most
 * of which push a route through ReactHomeActivity when the host activity is one. A leaderboard
 * strip is filled once per view with rows from the presenter. Its scroll listener and any open
 * exit sheet are cleaned up in onDestroyView.
 */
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
import o.PresenterFactory as ChatPresenterFactory
import app.GroupChatBinding as ChatWindowBinding
import common.ViewEvent as ChatWindowEvent
import common.code
import common.navigate
import common.ReactNavigator as RouteParams
import common.ReactParamsMapper as ExtrasMapper
import fonts.AlertDialogSheet
import fonts.LeaderboardAdapter
import java.io.Serializable

class GroupChatWindowFragment : BaseChatWindowFragment<GroupChatVM>() {

  /**
   * Created on the first call to getChatWindowPresenter; the other methods use safe calls, so
   * until then their presenter calls do nothing.
   */
  var groupChatWindowPresenter: GroupChatWindowPresenter? = null
  /**
   * Set in onViewCreated from the base class binding; it stays null if that binding is another
   * type, and then every view getter below returns null.
   */
  private var viewBinding: ChatWindowBinding? = null
  /**
   * Kept so onDestroyView can dismiss the sheet if it is still added.
   */
  private var exitAndBlockBottomSheet: BaseBottomSheetFragment<ExitOrBlockUserVM>? = null
  override fun getFragmentLayout(): Int {
    return R.layout.fragment_chat_window
  }

  override fun bindVM(pageVM: GroupChatVM) {
    rootBinding.setVariable(BR.groupChatVM, pageVM )
    // Lets links inside the title text respond to taps.
    viewBinding?.titleText?.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun getInputChatMessageView(): CustomEditTextView? {
    return viewBinding?.chatInputBarBinding?.messageInput
  }

  override fun getReactionOverlayView(): View? {
    return viewBinding?.reactionOverlayView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A safe cast, so a binding of another type leaves viewBinding null instead of throwing.
    viewBinding = rootBinding as? ChatWindowBinding
  }

  override fun getChatMessageRecyclerView(): RecyclerView? {
    return viewBinding?.chatWindowBinding?.recyclerView
  }

  override fun getChatWindowPresenter(): BaseChatWindowPresenter<GroupChatVM> {
    if (groupChatWindowPresenter == null) {
      groupChatWindowPresenter = ChatPresenterFactory.getInstance().createGroupChatWindowPresenter()
    }
    return groupChatWindowPresenter!!
  }

  /**
   * Each new flow state restarts the presenter with that state and then refreshes the channel, in
   * that order.
   */
  override fun onNewFlowState(state: FlowState?) {
    groupChatWindowPresenter?.onStart(state)
    groupChatWindowPresenter?.refreshChannel()
  }

  override fun onBackPressed(): Boolean {
    groupChatWindowPresenter?.onBackPressed()
    // When this activity is the task root, it starts the group list flow, finishes itself and
    // reports the press as handled. Otherwise false leaves back handling to the caller; the
    // presenter is told about the press in both cases.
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
      // Codes are matched by value; a code not listed here gets only the base class handling
      // called above.
      when (dataViewEvent.code) {
        28 -> {
          // Payloads are read with safe casts, so a payload of the wrong type makes the branch do
          // nothing.
          val exitOrContinueGroupVm = dataViewEvent.payload as? ExitOrContinueGroupVM
          exitOrContinueGroupVm?.let { showExitAndBlockBottomSheet(it.invitorId, it.invitorName) }
        }
        301 -> {
          val metaMap = dataViewEvent.payload as? HashMap<String, Serializable>
          metaMap?.let {
            // Only a ReactHomeActivity host pushes the leaderboard detail route; other hosts
            // ignore the event.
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
            // The group id is sent together with a fixed source value, and nothing happens when
            // the payload is not a String.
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
            // The target route name comes from the extras of this fragment's flow state and is
            // opened with RESET, not PUSH, and with empty params; a missing name skips navigation.
            val flowState = getFlowState()
              val routeName = flowState?.extras?.get("routeName") as? String
              routeName?.let {
                val activity = baseActivity as? ReactHomeActivity
                activity?.navigate(emptyMap<String, Any>(), it, FlipNavigate.RESET)
              }
          }

        44 -> {
          val alert = dataViewEvent.payload as? Map<String, Any?>
          alert?.let {
            val userId = it["userId"].toString()
            val userName = it["userName"].toString()
            // The flag is inverted, so a user who is already admin gets the removal prompt. For
            // example, isGroupAdmin true gives promoteUser false, so the sheet shows the removal
            // strings and the yes_remove label.
            val promoteUser = !(it["isGroupAdmin"] as Boolean)
            showAddOrRemoveGroupAdminAlert(userId, userName, promoteUser)
          }
        }

        41 -> {
          updateList()
        }
      }
    } else if (dataViewEvent is ChatNavigationEvent) {

        // For ids 4, 1 and 3 the RouteParams helper fills the empty params map it is given and
        // returns the route. The same map object is then passed to navigate, so it must be created
        // before the call.
        when(dataViewEvent.id){
            4 -> {
                val params = HashMap<String, Serializable>()
                val route = RouteParams.navigateMiniProfile(dataViewEvent.flowState, params)
                getReactHomeActivity()?.navigate(params, route.name, FlipNavigate.PUSH)
            }
            1 -> {
                val params = HashMap<String, Serializable>()
                val route = RouteParams.navigateGroupInfo(params, dataViewEvent.flowState)
                getReactHomeActivity()?.navigate(params, route.name, FlipNavigate.PUSH)
            }
            2 ->{
                val flowState = dataViewEvent.flowState
                // The extras of the event's flow state are turned into route params directly,
                // without a route helper.
                getReactHomeActivity()?.navigate(ExtrasMapper.toParams(flowState.extras),ReactRoute.ShareGroupInvite.name,FlipNavigate.PUSH)

            }
            13 -> {
                // Hands this fragment along with the flow state to the activity's group bottom
                // sheet.
                getReactHomeActivity()?.openGroupBottomsheet(dataViewEvent.flowState, this)

            }
            3 -> {
                val params = HashMap<String, Serializable>()
                val route = RouteParams.navigateUserPicker(params, dataViewEvent.flowState)
                getReactHomeActivity()?.navigate(params, route.name, FlipNavigate.PUSH)
            }
        }
    }
  }
    /**
     * Returns null when the host is not a ReactHomeActivity, which turns each navigation in the
     * ChatNavigationEvent branch into a no-op.
     */
    fun getReactHomeActivity() : ReactHomeActivity? {
        return baseActivity as? ReactHomeActivity
    }

  private fun updateList() {
    // The adapter is built only when mboundView3 has none, so later calls keep the first item
    // list. If the row binding chain yields null, the method returns before an adapter is set, and
    // the next call tries again. Missing items fall back to an empty list.
    viewBinding?.apply {
      if (groupLeaderboardBinding.mboundView3.adapter == null) {
        val baseLeaderboardAdapter =  LeaderboardAdapter<UserGlRankVm>()
        groupChatWindowPresenter?.leaderboardRowItemBinding()?.let {
          baseLeaderboardAdapter.setItemBinding(it)
        } ?: return@apply
        val leaderboard = groupChatWindowPresenter?.getLeaderBoardItems() ?: emptyList()
        baseLeaderboardAdapter.setItems(leaderboard)
        groupLeaderboardBinding.mboundView3.adapter = baseLeaderboardAdapter
        // The listener is added in the same step as the adapter, so it is registered once per view
        // and removed in onDestroyView.
        groupLeaderboardBinding.mboundView3.addOnScrollListener(bandScrollListener)
      }
    }
  }

  private val bandScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      // RecyclerView can call onScrolled with zero deltas after a layout pass; this check passes
      // only real movement to the presenter.
      if (dx != 0 || dy != 0) {
        groupChatWindowPresenter?.onBandScrolled()
      }
    }
  }

  /**
   * Shows a confirmation sheet to make a user group admin or to remove them as group admin
   *
   * @param userId           user id
   * @param userTeamName     team name
   * @param makeGroupAdmin   true to make the user group admin, false to remove them
   */
  fun showAddOrRemoveGroupAdminAlert(userId: String, userTeamName: String, makeGroupAdmin: Boolean) {
    // Without an attached activity there is no context for strings or the sheet, so nothing is
    // shown.
    val context = baseActivity ?: return
    val title: String
    val summary: String
    val constraintButtonLabel: String
    // Chooses the add or remove strings; title and summary both take the team name as their format
    // argument.
    if (makeGroupAdmin) {
      title = String.format(context.resources.getString(2131887183), userTeamName)
      summary = String.format(context.resources.getString(2131887181), userTeamName)
      constraintButtonLabel = context.resources.getString(2131887182)
    } else {
      title = String.format(context.resources.getString(2131887458), userTeamName)
      summary = String.format(context.resources.getString(2131887457), userTeamName)
      constraintButtonLabel = context.resources.getString(R.string.yes_remove)
    }
    val alertBottomSheetDialog = AlertDialogSheet(
      context,
      object : AlertDialogSheet.Listener {
        override fun onPositiveButtonClicked() {
          // The confirm action follows the makeGroupAdmin value captured when the sheet was built.
          if (makeGroupAdmin) {
            groupChatWindowPresenter?.makeUserAdmin(userId, userTeamName)
          } else {
            groupChatWindowPresenter?.removeGroupAdmin(userId, userTeamName)
          }
        }

        override fun onNegativeButtonClicked() {
          // Cancelling sends a cancel event tagged with the flow name that matches the prompt
          // type.
          val flowType =
            if (makeGroupAdmin) "GroupAdminAdditionFlow" else "GroupAdminRemovalFlow"
          groupChatWindowPresenter?.sendGroupAdminConfirmationPopupEvent(
            "cancel", flowType
          )
        }

        // Closing with the cross sends no event, unlike cancel.
        override fun onCrossButtonClicked() {}
      },
      title,
      summary,
      constraintButtonLabel,
      context.resources.getString(R.string.cancel)
    )
    alertBottomSheetDialog.show()
  }




    private fun showExitAndBlockBottomSheet(invitorId: Int, invitorName: String) {
        // Each call builds a new sheet and replaces the stored reference. Its listener passes each
        // choice to the presenter, and only exit and block uses the invitor id.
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
    // The listener is removed before super tears the view down. An exit sheet that is still added
    // is dismissed allowing state loss, because this can run after the state has been saved.
    viewBinding?.groupLeaderboardBinding?.mboundView3?.removeOnScrollListener(bandScrollListener)
    exitAndBlockBottomSheet?.let {
        if (it.isAdded) it.dismissAllowingStateLoss()
    }
    super.onDestroyView()
  }
}
