/*
 * Turns a follow mutation response into a one-item SocialResult stream for flatMap, copying the
 * response message and status. A response with no data or no follow field still yields one result,
 * with both left null.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.FollowMutation
import io.reactivex.Observable
import io.reactivex.ObservableSource

object FollowResultMapper : (com.apollographql.apollo.api.Response<FollowMutation.Data>) -> ObservableSource<out SocialResult> {
    override fun invoke(dataResponse: com.apollographql.apollo.api.Response<FollowMutation.Data>): ObservableSource<out SocialResult> {
        val flags = SocialResult()
        flags.message = dataResponse.data?.follow?.responseMessage
        flags.status = dataResponse.data?.follow?.status
        return Observable.just(flags)
    }
}
