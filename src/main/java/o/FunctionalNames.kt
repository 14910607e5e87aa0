package o

/** The renamed Kotlin function types that the tree's functional helpers in o implement. */
typealias UnaryFunction<P, R> = (P) -> R
/** Arrow 0.x's Kind as o's Kotlin files name it (o.Box). */
typealias Kind<F, A> = HigherKind<F, A>
/** The tree's Ior (app.Either: Left, Right, Both) as o's Kotlin files name it (o.ApplyArgument). */
typealias LeftRight<A, B> = app.Either<A, B>
