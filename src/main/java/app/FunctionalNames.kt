package app

/** The renamed Kotlin function type that app.Either and its converters take and implement. */
typealias Mapper<A, B> = (A) -> B
