/*
 * A function object that runs its input through the converter, splits the result into a first and
 * second value, attaches each to its unwrapped container, and merges the two with the provider's
 * combiner.
 */
package o

class TrustedServiceInvoker internal constructor(
    private val action: CombinerProvider<*>,
    private val converter: (Any?) -> Any?,
    private val firstCallback: Container,
    private val secondCallback: Container
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return converter(input).let {
            // The converter's result must be a ValuePair; any other type throws ClassCastException
            // here.
            it as ValuePair
        }.let {
            val firstValue = it.first()
            val secondValue = it.second()
            action.combiner()
                .combine(
                    ContainerValues.attach(
                        Containers.unwrap(
                            firstCallback
                        ),
                        firstValue
                    ),
                    ContainerValues.attach(
                        Containers.unwrap(
                            secondCallback
                        ),
                        secondValue
                    )
                )
        }

    }
}
