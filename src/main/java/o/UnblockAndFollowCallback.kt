/*
 * Applied to each unblock-and-follow result: posts the returned status when present, and does
 * nothing else.
 */
package o

internal class UnblockAndFollowCallback(private val owner: SocialManager, private val guid: String) : (SocialResult) -> Unit {
    override fun invoke(socialUserData: SocialResult) {
        socialUserData.status?.let {
            owner.setConnectionStatus(it, guid)
        }
    }

}
