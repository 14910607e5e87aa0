package runtime

// Kotlin's Function1 under the name the generated operation classes import from this package.

typealias UnaryFunction<P, R> = kotlin.jvm.functions.Function1<P, R>
