package o

/** The renamed Kotlin function types that the tree's functional helpers in o implement. */
typealias UnaryFunction<P, R> = (P) -> R
