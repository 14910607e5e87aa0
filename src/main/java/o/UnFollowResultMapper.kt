/*
 * Turns an unfollow mutation response into a one-item SocialResult stream for flatMap, copying the
 * response message and status. Missing data or a missing unFollow field leaves both null, but one
 * result is still emitted.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation
import io.reactivex.Observable
import io.reactivex.ObservableSource

object UnFollowResultMapper : (com.apollographql.apollo.api.Response<UnFollowMutation.Data>) -> ObservableSource<out SocialResult> {

    override fun invoke(dataResponse: com.apollographql.apollo.api.Response<UnFollowMutation.Data>): ObservableSource<out SocialResult> {
        val flags = SocialResult()
        flags.message = dataResponse.data?.unFollow?.responseMessage
        flags.status = dataResponse.data?.unFollow?.status
        return Observable.just(flags)
    }

}
