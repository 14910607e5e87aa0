package common

/**
 * Runs the app's event services; the Application starts it once its services are set up.
 */
interface EventServicesManager {
    fun start()
}
