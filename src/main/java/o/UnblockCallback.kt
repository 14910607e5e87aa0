/*
 * Applied to each unblock result: posts the returned status when present; no relationship-changed
 * event follows.
 */
package o

internal class UnblockCallback(private val owner: SocialManager, private val guuid: String) : (SocialResult) -> Unit {
    override fun invoke(socialUserData: SocialResult) {
        socialUserData.status?.let {
            owner.setConnectionStatus(it, guuid)
        }
    }
}
