package o

import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation

object UnblockAndFollowResultMapper : (UnblockAndFollowMutation.Data) -> `WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0`<out SocialResult> {

    override fun invoke(dataResponse: UnblockAndFollowMutation.Data): `WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0`<out SocialResult> {
        val flags = SocialResult()
        // unblockAndFollow is read without a safe call because its type is non-null, unlike the
        // fields in the other mappers.
        flags.message = dataResponse.unblockAndFollow.responseMessage
        flags.status = dataResponse.unblockAndFollow.status
        return `WindowInsetsControllerCompat$Impl20`.just(flags)
    }

}
