package o

/** A pair of values (Arrow 0.x's Tuple2, which o.TupleFunction builds with toT). */
data class Tuple2<out A, out B>(val a: A, val b: B)

/** Pairs this value with [b]. */
infix fun <A, B> A.toT(b: B): Tuple2<A, B> = Tuple2(this, b)
