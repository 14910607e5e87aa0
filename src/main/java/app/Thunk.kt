package app

/** A value computed when invoked (app.EitherLazyLeft, EitherLazyRight). */
interface Thunk<out T> {
    operator fun invoke(): T
}
