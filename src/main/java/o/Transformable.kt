/*
 * Combines applicative and mapping operations with a Combiner that merges left values.
 */
package o

interface Transformable<L> : ApplicativeOps<HigherKind<out Any?, out L>>, MappingOps<L> {
    val provider: Combiner<L>
    class Defaults
}
