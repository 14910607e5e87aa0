package app

/** The renamed Kotlin function type that app.Either and its converters take and implement. */
typealias Mapper<A, B> = (A) -> B
/** The tree's Kind (o.HigherKind) as app's Kotlin files name it (app.Either). */
typealias HigherKind<F, A> = o.HigherKind<F, A>
