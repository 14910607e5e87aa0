package common

/**
 * The NetworkService over the REST client and the device's stored data.
 */
class NetworkServiceImpl(
    private val httpClient: HttpClient,
    private val device: DeviceInfo,
    private val database: DeviceInfo.Database
) : NetworkService
