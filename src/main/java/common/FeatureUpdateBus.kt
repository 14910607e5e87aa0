package common

import com.app.dream11.model.FeatureUpdate
import io.reactivex.Observable
import o.AppInjector

/** The updates posted to the app feature (`AppInjector`'s `signupData`), as the screens that wait on one follow them. */
class FeatureUpdateBus {
    fun observe(): Observable<FeatureUpdate> = AppInjector.getComponent().signupData.featureUpdates
}
