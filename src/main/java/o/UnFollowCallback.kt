/*
 * Applied to each unfollow result: posts the returned status when present, then always posts the
 * relationship-changed event.
 */
package o

internal class UnFollowCallback(private val owner: SocialManager, private val guuid: String) : (SocialResult) -> Unit {
    override fun invoke(socialUserData: SocialResult) {
        socialUserData.status?.let {
            owner.setConnectionStatus(it, guuid)
        }
        owner.postRelationshipStatusChangedEvent()
    }
}
