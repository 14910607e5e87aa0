package app

import com.app.dream11.social.pendingrequest.RequestComponentType
import shared.ErrorFeatureResponse

/** What a message-request component hands its presenter: where it sits, whether it can accept, and the view that shows progress and errors. */
class RequestCenterConfig(
    val requestsContainer: String?,
    val componentType: RequestComponentType,
    val isAcceptEnabled: Boolean,
    val view: View?
) {
    interface View {
        fun showHideProgressBar(show: Boolean)

        fun showErrorMessage(error: ErrorFeatureResponse)
    }
}
