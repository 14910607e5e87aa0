package o

/** An optional value (Arrow 0.x's Option, as o.MonadFilter's filter makes it): Some holds one, None none. */
sealed class Option<out A>

data class Some<out A>(val value: A) : Option<A>()

object None : Option<Nothing>()
