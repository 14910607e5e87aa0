package fonts

/**
 * The GraphQL service over the app's GraphQL client and the device: the repository.
 */
typealias GraphQlServiceImpl = core.GraphQlRepositoryImpl
