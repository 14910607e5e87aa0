/*
 * Runs a one-to-one chat screen on top of BaseChatWindowFragment, supplying its layout, bound view
 * model and the views the base class uses for messages, input and reactions. A lazily created
 * presenter does the chat work, and the fragment reacts to the events it sends. View events open a
 * confirmation dialog or the block-user bottom sheet, and their buttons call back into that same
 * presenter. Data and navigation events toggle the menu icon, close the screen or push routes onto
 * the hosting ReactHomeActivity. viewBinding and menuItem stay null until onViewCreated runs, so
 * the view getters and the menu toggle do nothing before then.
 */
package com.app.dream11.chat.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11Pro.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import common.ViewEvent as ChatDataEvent
import common.ViewEvent as ChatViewEvent
import o.OneToOneChatWindowBinding as ChatWindowBinding
import fonts.IllustrationDialog as ConfirmationPopup
import o.PresenterFactory as ChatPresenterFactory
import common.ReactNavigator as FlowRouteMapper
import common.code
import common.navigate
import java.io.Serializable
import java.util.HashMap
import java.util.Locale

class OneToOneChatWindowFragment : BaseChatWindowFragment<OneToOneChatVM>() {
    /**
     * Built on first access and then reused, so the base class, the dialogs and the bottom sheet
     * callback all work with one presenter instance.
     */
    private val oneToOneChatWindowPresenter by lazy {
        ChatPresenterFactory.getInstance().createOneToOneChatWindowPresenter()
    }
    /**
     * Held as the supertype; showBlockUserDialog casts it back to BlockUserBottomSheet to set its
     * flow state.
     */
    private var blockUserBottomSheet: NewBottomSheetFragment<*>? = null
    private var menuItem: ImageView? = null
    /**
     * Tag under which the bottom sheet is added to childFragmentManager.
     */
    private val POPUP_BLOCK_USER = "block_user"
    /**
     * Null before onViewCreated, or when the root binding is another type; the three view getters
     * then return null.
     */
    private var viewBinding: ChatWindowBinding? = null

    override fun bindVM(pageVM: OneToOneChatVM) {
        rootBinding.setVariable(60, pageVM)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_one_to_one_chat_window
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuItem = view.findViewById(R.id.actionBarMenuIcon)
        // as? leaves viewBinding null instead of throwing when the root binding is not a
        // ChatWindowBinding.
        viewBinding = rootBinding as? ChatWindowBinding
    }

    /**
     * The presenter is always notified first. When this activity is the task root, the chat group
     * list flow is started before finishing, and true marks the back press as handled. Otherwise
     * false leaves back handling to the caller.
     */
    override fun onBackPressed(): Boolean {
        oneToOneChatWindowPresenter.onBackPressed()
        if (baseActivity.isTaskRoot) {
            baseActivity.performFlowOperation(
                    FlowState(FlowStates.CHAT_GROUP_LIST)
            )
            baseActivity.finish()
            return true
        }
        return false
    }

    override fun onViewEvent(viewEvent: Any?) {
        if (viewEvent is ChatViewEvent) {
            // Codes other than 7 and 8 are ignored.
            when (viewEvent.code) {
                7 -> showExitChatDialog()
                8 -> showBlockUserDialog()
            }
        }
    }

    /**
     * Does nothing when the presenter has no channel or the channel has no opponent. The sheet
     * gets the opponent's user id and team name, the presenter's user guid (empty when null) and
     * its source, and it reports the outcome to the presenter's callback.
     */
    private fun showBlockUserDialog() {
        val iChannel = oneToOneChatWindowPresenter.oneToOneChatChannel
        val opponent = iChannel?.getOpponent()
        if (opponent != null) {
            blockUserBottomSheet = BlockUserBottomSheet(oneToOneChatWindowPresenter.blockUserResultCallback)
            (blockUserBottomSheet as BlockUserBottomSheet).flowState = BlockUserBottomSheetFlowState(opponent.getDream11UserId(), oneToOneChatWindowPresenter.userGuid.orEmpty(), opponent.getTeamName(), oneToOneChatWindowPresenter.getSourceFromFlowState())
            blockUserBottomSheet?.show(childFragmentManager, POPUP_BLOCK_USER)
        }
    }

    override fun getChatWindowPresenter() = oneToOneChatWindowPresenter

    override fun getChatMessageRecyclerView(): RecyclerView? = viewBinding?.header?.recyclerView
    override fun getInputChatMessageView(): CustomEditTextView? = viewBinding?.chatInputbarContainer?.messageInput
    override fun getReactionOverlayView(): View? = viewBinding?.reactionOverlayView


    override fun onDataViewEvent(dataEvent: Any?) {
        // The base class sees every event first; the cases below add this screen's handling.
        super.onDataViewEvent(dataEvent)
        if (dataEvent is ChatDataEvent) {
            when (dataEvent.code) {
                5 -> {
                    // True shows the menu icon, false removes it with GONE; a non-Boolean payload
                    // leaves it unchanged.
                    if (dataEvent.payload is Boolean) {
                        menuItem?.visibility = if (dataEvent.payload as Boolean) View.VISIBLE else View.GONE
                    }
                }
                33 -> {
                    baseActivity.onBackPressed()
                }
                40 -> {
                    // The payload must be a map of Serializable values, or this cast throws
                    // ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    var data = dataEvent.payload as Map<String, Serializable>
                    getRNHomeActivity()?.navigate(data,
                            ReactRoute.Head2HeadBottomSheet.name,
                            FlipNavigate.PUSH)
                }
                204 -> {
                    // The route name comes from the fragment's flow state extras. If it is missing
                    // or not a String, nothing happens; otherwise the activity is reset to that
                    // route with no parameters.
                    val rnRouteName = (flowState?.extras?.get("routeName")) as? String
                    rnRouteName?.let { routeName ->
                        (baseActivity as? ReactHomeActivity)?.navigate(emptyMap<String, Any>(), routeName, FlipNavigate.RESET)
                    }
                }
                201 -> {
                    showBlockUserPopupDialog(requireContext())
                }
                202 -> {
                    showDismissMessageRequestPopupDialog(requireContext())
                }
            }
        } else if (dataEvent is ChatNavigationEvent) {
            // Ids other than 5, 7 and 13 are ignored.
            when (dataEvent.id) {
                5 -> {
                    val data = HashMap<String, Serializable>()
                    // navigateProfile fills data as it resolves the route. A null route means no
                    // navigation.
                    val route = FlowRouteMapper.navigateProfile(dataEvent.flowState, data)
                    route?.let {
                        getRNHomeActivity()?.navigate(data, it.name, FlipNavigate.PUSH)
                    }
                }
                7 -> {
                    var data = HashMap<String, Serializable>()
                    // flowState must be a MessageRequestFormFlowstate, or the cast throws; the
                    // mapper fills data with the route's parameters.
                    var route = FlowRouteMapper.navigateMessageRequestForm(dataEvent.flowState as MessageRequestFormFlowstate, data)
                    getRNHomeActivity()?.navigate(data, route.name, FlipNavigate.PUSH)
                }
                // Only takes effect when hosted by ReactHomeActivity.
                13 -> {
                    (baseActivity as? ReactHomeActivity)?.openGroupBottomsheet(dataEvent.flowState)
                }
            }
        }
    }

    /**
     * Null when detached or hosted by another activity, which makes each navigate call above a
     * no-op.
     */
    fun getRNHomeActivity(): ReactHomeActivity? = activity as? ReactHomeActivity

    /**
     * Skipped when the fragment has no context. The description is formatted with the opponent's
     * name in the default locale. Yes exits the chat, no reports a cancel for "exit_chat", and the
     * cross button does nothing.
     */
    private fun showExitChatDialog() {
        context?.let {
            ConfirmationPopup(it, object : ConfirmationPopup.Listener {
                override fun onPositiveButtonClicked() {
                    oneToOneChatWindowPresenter.exitChat()
                }

                override fun onNegativeButtonClicked() {
                    oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent("cancel", "exit_chat")
                }

                override fun onCrossButtonClicked() {
                }
            }, it.resources.getString(R.string.leave_chat),
                String.format(Locale.getDefault(), it.resources.getString(R.string.exit_chat_desc), oneToOneChatWindowPresenter.getOpponentName()),
                it.resources.getString(R.string.yes),
                it.resources.getString(R.string.no),
                null,
                null).show()
        }
    }

    /**
     * Called with requireContext(), which throws if the fragment is detached. Confirm rejects the
     * channel invitation, no reports a cancel for "reject_message", and the cross button does
     * nothing.
     */
    private fun showDismissMessageRequestPopupDialog(context: Context) {
        ConfirmationPopup(context, object : ConfirmationPopup.Listener {
            override fun onPositiveButtonClicked() {
                oneToOneChatWindowPresenter.rejectChannelInvitation()
            }

            override fun onNegativeButtonClicked() {
                oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent("cancel", "reject_message")
            }

            override fun onCrossButtonClicked() {
            }
        }, context.resources.getString(R.string.dismiss_chat_request),
                context.resources.getString(R.string.dismiss_chat_request_message_1),
                context.resources.getString(R.string.confirm),
                context.resources.getString(R.string.no),
                null,
                null).show()
    }

    /**
     * The title takes the opponent's name as a format argument. Block rejects the request and
     * blocks the opponent in one presenter call, no reports a cancel for "block_message", and the
     * cross button does nothing.
     */
    private fun showBlockUserPopupDialog(context: Context) {
        ConfirmationPopup(context, object : ConfirmationPopup.Listener {
            override fun onPositiveButtonClicked() {
                oneToOneChatWindowPresenter.rejectAndBlockOpponent()
            }

            override fun onNegativeButtonClicked() {
                oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent("cancel", "block_message")
            }

            override fun onCrossButtonClicked() {
            }
        }, context.resources.getString(R.string.block_user_title, oneToOneChatWindowPresenter.getOpponentName()),
                context.resources.getString(R.string.block_user_desc),
                context.resources.getString(R.string.block),
                context.resources.getString(R.string.no),
                null,
                null).show()
    }
}
