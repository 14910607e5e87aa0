package o

internal class SerializerHolder {

    /**
     * Private, so the client is reachable only inside this class.
     */
    private companion object {
        // Shared GraphQL client, resolved on first access.
        val graphQlClient by lazy { GraphQlClient.client() }
    }
}
