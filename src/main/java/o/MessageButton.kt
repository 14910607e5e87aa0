package o

/** The message button of a user row (its helper, MsgButtonHelper, waits): what its click asks of the screen. */
class MessageButton {
    interface MessageButtonClickHandler {
        fun showWarning(msg: String)
        fun showError(errorModel: shared.ErrorFeatureResponse)
        fun showProgressBar(show: Boolean)
        fun openDMChat(flowState: com.app.dream11.model.FlowState)
        fun openMessageRequestForm(flowState: com.app.dream11.model.FlowState)
    }
}
