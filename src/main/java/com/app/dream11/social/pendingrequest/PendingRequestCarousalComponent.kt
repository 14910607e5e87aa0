/*
 * Hosts the pending-request carousel and turns its view events into dialogs and screen navigation.
 * Data, refresh and reject-state calls are passed through the helper to the request-center
 * presenter, which is fetched lazily from DependencyProvider. Events from the bound layout reach
 * RequestHelper.onViewEvent. A type-1 RequestCenterEvent opens a confirm dialog whose buttons call
 * back into the presenter. NavigationEvents push React routes through the host ReactHomeActivity.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute

import fonts.IllustrationDialog as ConfirmDialog
import o.DependencyProvider
import o.NavigationEvent
import o.PendingRequestData
import o.PendingRequestPresenter
import o.PendingRequestVM
import o.RequestCenterEvent

class PendingRequestCarousalComponent : FrameLayout {
    /**
     * Initialised before helper, so it already exists if the helper's constructor asks for the
     * presenter during view construction.
     */
    private val presenterLazy = lazy { DependencyProvider.getInstance().requestCenterPresenter }
    private val helper: ComponentHelper<PendingRequestVM> = RequestHelper(this)

    private fun presenter(): PendingRequestPresenter = presenterLazy.value
    constructor(
        context: Context
    ) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    fun setData(data: PendingRequestData) {
        if (helper.presenter is PendingRequestPresenter) {
            val presenter = helper.presenter as PendingRequestPresenter
            presenter.setRequestData(data)
        }
    }

    /**
     * Has the presenter drop its current subscription and observe again. It is a no-op when the
     * helper's presenter has another type.
     */
    fun refresh() {
        if (helper.presenter is PendingRequestPresenter) {
            val presenter = helper.presenter as PendingRequestPresenter
            presenter.unSubscribeAndObserve()
        }
    }

    /**
     * The flag is forwarded as the presenter's reject-in-progress state, and a null value counts
     * as false. Like the other setters, it does nothing unless the presenter is a
     * PendingRequestPresenter.
     */
    fun setChatListFilled(chatListFilled: Boolean?) {
        if (helper.presenter is PendingRequestPresenter) {
            val presenter = helper.presenter as PendingRequestPresenter
            presenter.setRejectInProgress(chatListFilled ?: false)
        }
    }

    inner class RequestHelper(component: PendingRequestCarousalComponent) : ComponentHelper<PendingRequestVM>(component) {
        override fun getLayout(): Int = R.layout.pending_request_carousal_component

        override fun getBindingVariableId(): Int = 53

        override fun getScreenPresenter(): CustomViewBasePresenter<PendingRequestVM> {
            return presenter()
        }

        /**
         * The superclass handling runs first, and then the extra cases are checked separately. An
         * event that matches neither case gets only the default handling.
         */
        override fun onViewEvent(content: Any) {
            super.onViewEvent(content)
            // A type-1 event whose payload is not a RequestCenterItemVM is ignored, and no dialog
            // appears.
            if (content is RequestCenterEvent && content.type == 1) {
                val requestCenterItemVM = content.payload as? RequestCenterItemVM
                requestCenterItemVM?.let {
                    showConfirmDialog(this@PendingRequestCarousalComponent.context, it)
                }
            }
            if (content is NavigationEvent) {
                // Code 2 opens the chat window, code 3 opens the request center
                if (content.type == 2) {
                    val flowState = content.payload as? FlowState
                    flowState?.let {
                        val activity = this@PendingRequestCarousalComponent.context
                        // Navigation needs the view's context to be the ReactHomeActivity itself.
                        // A wrapped context, such as a ContextThemeWrapper, fails this check, and
                        // the event is dropped without error.
                        if (activity is ReactHomeActivity) {
                            activity.emitRNEvent(it.extras, ReactRoute.DMChatWindow.name, FlipNavigate.PUSH)
                        }
                    }
                } else if (content.type == 3) {
                    val activity = this@PendingRequestCarousalComponent.context
                    if (activity is ReactHomeActivity) {
                        // A missing or non-String payload still navigates, with an empty source
                        // value instead of being skipped.
                        activity.emitRNEvent(mapOf("source" to (content.payload as? String ?: "")), ReactRoute.RequestCenter.name, FlipNavigate.PUSH)
                    }
                }
            }
        }

        /**
         * Both button callbacks capture the tapped item and call presenter() when clicked, so they
         * use the same lazily created presenter instance as the view. Confirming calls
         * rejectRequest. Declining sends the rejection flow for the item's group channel URL,
         * tagged "cancel".
         */
        private fun showConfirmDialog(context: Context, requestCenterItemVM: RequestCenterItemVM) {
            val confirmDialogListener = object : ConfirmDialog.Listener {
                override fun onPositiveButtonClicked() {
                    presenter().rejectRequest(requestCenterItemVM)
                }

                override fun onNegativeButtonClicked() {
                    presenter().sendRejectionFlow(requestCenterItemVM.group.channelUrl, "cancel")
                }

                // Closing the dialog this way triggers no presenter call.
                override fun onCrossButtonClicked() {
                }
            }
            ConfirmDialog(
                context,
                confirmDialogListener,
                context.resources.getString(R.string.title_cancel_request),
                context.resources.getString(R.string.message_cancel_request),
                context.resources.getString(R.string.action_send),
                context.resources.getString(R.string.action_no),
                null,
                null
            ).show()
        }
    }
}
