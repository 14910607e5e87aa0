/*
 * Declares a source of a Combiner for values of type O.
 */
package o

interface CombinerProvider<O> : KindInstance<Wrapped<out Any, out O>>, ParameterInstance<O> {

    public open override fun combiner(): Combiner<O>

}
