/*
 * Declares a monad over containers of F that also exposes an inner monad over F.
 */
package o

interface Applicative<F> : Monad<Container<out F>> {
  fun inner(): Monad<F>
}
