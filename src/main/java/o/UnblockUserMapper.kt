package o

import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation

object UnblockUserMapper : (UnblockMutation.Data) -> `WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0`<out SocialResult> {

    override fun invoke(dataResponse: UnblockMutation.Data): `WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0`<out SocialResult> {
        val flags = SocialResult()
        // A missing unblock field leaves message and status null, so UnblockCallback posts
        // nothing.
        flags.message = dataResponse.unblock?.message
        flags.status = dataResponse.unblock?.status
        return `WindowInsetsControllerCompat$Impl20`.just(flags)
    }

}
