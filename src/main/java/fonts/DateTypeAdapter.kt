package fonts

/** The GraphQL Date scalar's adapter, as NetworkModule and GraphQlClient name it: the app's own app.DateTypeAdapter. */
typealias DateTypeAdapter = app.DateTypeAdapter
