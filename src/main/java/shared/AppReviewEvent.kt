package shared

import com.app.dream11.model.NewEvents

/** The in-app review's outcome, tracked as "app_review" with its "isSuccessful" property. */
class AppReviewEvent(private val result: AppReviewResult) {
    fun toEvent(): NewEvents = NewEvents("app_review").addProperty("isSuccessful", result.isSuccessful)
}

class AppReviewResult(val isSuccessful: Boolean)
