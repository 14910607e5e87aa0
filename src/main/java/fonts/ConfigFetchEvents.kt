package fonts

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Results of the app-config fetch as they happen: "fetchSuccess" or "fetchFailure".
 */
object ConfigFetchEvents {
    private val statusUpdates: PublishSubject<String> = PublishSubject.create()

    fun getStatusUpdates(): Observable<String> = statusUpdates

    fun publish(status: String) {
        statusUpdates.onNext(status)
    }
}
