package common

/**
 * Sign-in calls of the app, over its REST client.
 */
class AuthService(private val device: DeviceInfo, private val httpClient: HttpClient)
