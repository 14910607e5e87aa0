package o

/** Makes the update URL builder when VersionUpdateUtils first needs it. */
object BoundsFactory : () -> UpdateUrlBuilder {
    override fun invoke(): UpdateUrlBuilder = UpdateUrlBuilder()
}
