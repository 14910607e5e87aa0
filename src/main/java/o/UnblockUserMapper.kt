/*
 * Maps unblock data to a one-item SocialResult stream for flatMap, taking the unblock field's
 * message and status. When that field is null, both stay null and one result is still emitted.
 */
package o

import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import io.reactivex.Observable
import io.reactivex.ObservableSource

object UnblockUserMapper : (UnblockMutation.Data) -> ObservableSource<out SocialResult> {

    override fun invoke(dataResponse: UnblockMutation.Data): ObservableSource<out SocialResult> {
        val flags = SocialResult()
        flags.message = dataResponse.unblock?.message
        flags.status = dataResponse.unblock?.status
        return Observable.just(flags)
    }

}
