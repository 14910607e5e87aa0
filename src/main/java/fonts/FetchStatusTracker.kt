package fonts

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Results of the feature-flag and experiment fetches ("fetchSuccess" or "fetchFailure") and the
 * last status the app has handled.
 */
object FetchStatusTracker {
    private val statusUpdates: PublishSubject<String> = PublishSubject.create()

    @Volatile
    private var lastStatus: String? = null

    fun getStatusUpdates(): Observable<String> = statusUpdates

    fun onStatus(status: String) {
        lastStatus = status
    }
}
