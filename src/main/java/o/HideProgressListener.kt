/*
 * Subscribes at construction to feature updates and calls the callback's onHideProgress for each
 * HIDE_PROGRESS_REACT_FRAGMENT event, ignoring every other event type. The subscription lives in a
 * CompositeDisposable until dispose is called.
 */
package o

import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate
import io.reactivex.disposables.CompositeDisposable
import o.AppStateManager as ReactBridgeFeature

class HideProgressListener(
    reactBridgeFeature: ReactBridgeFeature,
    callback: HideProgressCallback
) {

    private val disposable = CompositeDisposable()


    init {

        val converter: (FeatureUpdate) -> Unit = { update: FeatureUpdate ->
            if (update.eventType == EventType.HIDE_PROGRESS_REACT_FRAGMENT)
                callback.onHideProgress()

        }

        disposable.add(
            reactBridgeFeature
                .subscribeFeatureUpdate()
                .subscribeOn(SubscribeScheduler.get())
                .observeOn(ObserveScheduler.get())
                .subscribe(converter)
        )
    }

    /**
     * After this the CompositeDisposable stays disposed, so the listener cannot be subscribed
     * again.
     */
    fun dispose() {
        disposable.dispose()
    }
}
