/*
 * Shows a paginated list of the users who reacted to a chat message inside a reactions bottom
 * sheet, and turns presenter events into UI actions. The presenter comes lazily from a factory
 * instance. onAttach gives the presenter the parent sheet's listener and onDetach clears it. Each
 * view-model update rebinds the layout, but the RecyclerView adapter is built only for the first
 * non-null model. onDataViewEvent switches on the event type to show errors or warnings, start the
 * message-button flow, or push a React Native route.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import shared.BasePresenter
import o.PresenterFactory as ChatDependencies
import shared.ChatReactionAdapter
import shared.ChatReactionEvent
import shared.ChatReactionListingBinding
import shared.ErrorInfo
import com.app.dream11.model.ErrorMessage
import shared.MsgButtonHelper
import shared.MsgButtonParams
import common.ReactNavigator
import common.ReactNavigator.Companion as ReactRouteResolver

class ChatReactionListingFragment : BaseFragmentMVP<ChatReactionListingVM>() {

  /**
   * Set in onViewCreated. It stays null if the root binding has another type, and every use is
   * null-safe.
   */
  private var viewBinding: ChatReactionListingBinding? = null
  private val userListingPresenter: ChatReactionListingPresenter by lazy {
    ChatDependencies.getInstance().chatReactionListingPresenter
  }
  private val msgButtonHelper: MsgButtonHelper = MsgButtonHelper()
  /**
   * Passed to the RecyclerView as its pagination threshold when the adapter is first created.
   */
  private val PAGINATION_THRESHOLD = 2

  override fun getPresenter(): BasePresenter<ChatReactionListingVM> {
    return userListingPresenter
  }

  override fun onResume() {
    super.onResume()
    hideToolBar()
  }

  override fun getFragmentLayout(): Int {
    return R.layout.fragment_chat_reaction_listing
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The listener is null unless the parent fragment is a ChatReactionViewAllBottomSheet.
    userListingPresenter.setListener(
        (parentFragment as? ChatReactionViewAllBottomSheet)?.getReactionBottomSheetListener())
  }

  override fun onDetach() {
    // Cleared before detaching, so the presenter no longer calls back into a sheet this fragment
    // has left.
    userListingPresenter.setListener(null)
    super.onDetach()
  }

  override fun onPageVMUpdate(vm: ChatReactionListingVM?) {
    rootBinding?.setVariable(BR.vm, vm)
    if (vm != null) {
      // The adapter shares the view model's list and item binding, so later updates only need the
      // vm variable rebound. Building it again would reset the list and its pagination.
      if (viewBinding?.recyclerView?.adapter == null) {
        viewBinding?.recyclerView?.layoutManager = LinearLayoutManager(baseActivity as Context)
        val simpleAdapter = ChatReactionAdapter().apply {
          this.setItems(vm.userList)
          this.setItemBinding(vm.itemBinding)
        }
        viewBinding?.recyclerView?.setPaginatedAdapter(simpleAdapter, vm.paginationVM)
        viewBinding?.recyclerView?.setPaginationThreshold(PAGINATION_THRESHOLD)
      }
    }
  }

  override fun onDataViewEvent(eventData: Any?) {
    super.onDataViewEvent(eventData)
    if (eventData != null && eventData is ChatReactionEvent) {
      val payload = eventData.payload
      when (eventData.type) {
        // An ErrorInfo payload is shown only when its data is an ErrorMessage. The message is
        // shown with an empty title.
        0 -> {
          val errorInfo = payload as? ErrorInfo
          // Messages are anchored to the view that holds the parent sheet's view. If there is
          // none, nothing is shown.
          val reactionViewAllBottomSheet = parentFragment?.view?.parent as? View
          errorInfo?.let {
            if (reactionViewAllBottomSheet != null) {
              showError(
                reactionViewAllBottomSheet,
                "",
                (it.data as? ErrorMessage)?.message
              )
            }
          }
        }
        // The payload pairs the start-chat response with the tapped user item. The connection
        // status, channel URL and user details go to the message-button helper, which is then
        // dispatched.
        1 -> {
          (payload as? (Pair<*, *>))?.let { pair ->
            val startChat = pair.first as ChannelAndConnectionInfoQuery.StartChat
            val activeRelation: SocialHelper.ConnectionStatus? =
                SocialHelper.toConnectionStatus(startChat.connectionInfo)
            val channelUrl = startChat.channelInfo?.channelUrl
            val chatReactionUserModel = pair.second as ChatReactionUserItemVM
            val userName = chatReactionUserModel.teamName
            // -1 stands in when the item has no user id.
            val userId = chatReactionUserModel.userId?.toInt() ?: -1
            val userGuid = chatReactionUserModel.userGuid
            msgButtonHelper.handle(MsgButtonParams(
                activeRelation,
                channelUrl,
                userName,
                userId,
                userGuid,
                null,
                userListingPresenter.messageButtonClickHandler,
                context,
                "reaction_bottom_sheet",
                "reaction_bottom_sheet"))
            msgButtonHelper.dispatch()
          }
        }
        // A String payload is shown as a warning snackbar on the same anchor view as errors.
        2 -> {
          val errorMessage = payload as? String
          val reactionViewAllBottomSheet = parentFragment?.view?.parent as? View
          errorMessage?.let {
            if (reactionViewAllBottomSheet != null) {
              showWarningSnackBar(
                  reactionViewAllBottomSheet,
                  "",
                    errorMessage
                  )
            }
          }
        }

        3 -> {
          val state = payload as? FlowState
          state?.let {
              // The navigator maps the flow state to its React route and opens it.
              ReactNavigator.navigate(it, activity)
          }
        }

          // The resolver fills mapNav with the route's extras and returns the route. Its name is
          // then pushed through the React host activity. Nothing happens if the activity is not a
          // ReactHomeActivity.
          4 -> {
              val mapExtras = payload as? FlowState
              mapExtras?.let {
                  val mapNav = hashMapOf<String, Serializable>()
                  val route = ReactRouteResolver.navigateMessageRequestForm(
                      payload as MessageRequestFormFlowstate,
                      mapNav
                  )
                  (activity as? ReactHomeActivity)?.emitRNEvent(
                      mapNav,
                      route.name,
                      FlipNavigate.PUSH
                  )
              }
          }

        // Pushes the DM chat window route with the flow state's extras, again only from a
        // ReactHomeActivity.
        5 -> {
            val state = payload as? FlowState
            state?.let {
                (activity as? ReactHomeActivity)?.emitRNEvent(
                    it.extras,
                    ReactRoute.DMChatWindow.name,
                    FlipNavigate.PUSH
                )
            }
        }
      }
    }
  }

  override fun onViewCreated(view: View, saveInstanceState: Bundle?) {
    super.onViewCreated(view, saveInstanceState)
    viewBinding = rootBinding as? ChatReactionListingBinding
  }
}
