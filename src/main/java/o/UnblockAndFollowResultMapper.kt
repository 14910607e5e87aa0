/*
 * Maps unblock-and-follow data to a one-item SocialResult stream for flatMap. The unblockAndFollow
 * field is read directly, and its message and status are copied unchanged.
 */
package o

import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import io.reactivex.Observable
import io.reactivex.ObservableSource

object UnblockAndFollowResultMapper : (UnblockAndFollowMutation.Data) -> ObservableSource<out SocialResult> {

    override fun invoke(dataResponse: UnblockAndFollowMutation.Data): ObservableSource<out SocialResult> {
        val flags = SocialResult()
        flags.message = dataResponse.unblockAndFollow.responseMessage
        flags.status = dataResponse.unblockAndFollow.status
        return Observable.just(flags)
    }

}
