package core

/** The renamed Kotlin function types that core files implement and call. */
typealias UnaryFunction<P, R> = (P) -> R
typealias BinaryFunction<P1, P2, R> = (P1, P2) -> R
