/*
 * Builds a new UpdateUrlBuilder on each call; VersionUpdateUtils calls it lazily, only once.
 */
package o

object BoundsFactory : () -> UpdateUrlBuilder {

    override fun invoke(): UpdateUrlBuilder {
        return UpdateUrlBuilder()
    }
}
