package fonts

import common.DeviceInfo
import o.GraphQlClient

/**
 * The GraphQL service over the app's GraphQL client and the device.
 */
class GraphQlServiceImpl(private val graphQlClient: GraphQlClient, private val device: DeviceInfo) : GraphQlService
