package app

/** A function of two arguments (what app.EitherLazyLeft and EitherLazyRight put off). */
interface BiMapper<in A, in B, out R> {
    operator fun invoke(a: A, b: B): R
}
