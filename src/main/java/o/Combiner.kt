package o

/** Combines two values into one (Arrow 0.x's Semigroup, as o.Transformable's provider and o.ApplyWithCombine use it). */
interface Combiner<A> {
    fun combine(a: A, b: A): A
}
