/*
 * Builds a predicate over Ior values. Left and Right always give false, while Both gives the
 * isValid flag of the applicative's inner monad, read anew on each call of the predicate.
 */
package o

object ApplicativeIorFilter {

    operator fun invoke(
            applicative: Applicative<*>,
            eqvChannel: Container<*>,
            bChannel: Container<*>): (Ior<*, *>) -> Boolean =
            {
                when (it) {
                    is Ior.Left   -> {
                        val l = it.value()
                        false
                    }
                    is Ior.Right  -> {
                        val b = it.value()
                        false
                    }
                    is Ior.Both -> {
                        val l = it.left()
                        val r = it.right()

                        applicative.inner().isValid
                    }
                }
            }
}
