package o

import com.app.dream11.core.service.graphql.api.Social.FollowMutation

object FollowResultMapper : (com.apollographql.apollo.api.Response<FollowMutation.Data>) -> `WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0`<out SocialResult> {
    override fun invoke(dataResponse: com.apollographql.apollo.api.Response<FollowMutation.Data>): `WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0`<out SocialResult> {
        val flags = SocialResult()
        // A missing follow field leaves status null. FollowCallback then skips the status post but
        // still sends the relationship update.
        flags.message = dataResponse.data?.follow?.responseMessage
        flags.status = dataResponse.data?.follow?.status
        return `WindowInsetsControllerCompat$Impl20`.just(flags)
    }
}
