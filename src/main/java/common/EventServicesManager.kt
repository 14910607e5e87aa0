package common

/**
 * Runs the app's event services; the Application starts it once its services are set up.
 */
interface EventServicesManager {
    fun start()

    /** The referral link of the user with this referral code, or null when there is none to make. */
    fun getReferralSource(referralCode: String): SourceProvider?
}
