package fonts

/**
 * The app's GraphQL service.
 */
interface GraphQlService
