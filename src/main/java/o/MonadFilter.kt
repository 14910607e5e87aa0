/*
 * Adds filtering through flatMap: values that pass the predicate become Some, and all others
 * become None.
 */
package o

interface MonadFilter<F> : Functor<F> {
  fun <A, B> flatMap(fa: Kind<F, A>, f: (A) -> Option<B>): Kind<F, B>

  fun <A> filter(fa: Kind<F, A>, f: (A) -> Boolean): Kind<F, A> =
    flatMap(fa) { a -> if (f(a)) Some(a) else None }
}
