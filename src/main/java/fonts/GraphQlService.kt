package fonts

/**
 * The app's GraphQL service, as the network module provides it: the repository that runs the app's operations.
 */
typealias GraphQlService = core.GraphQlRepository
