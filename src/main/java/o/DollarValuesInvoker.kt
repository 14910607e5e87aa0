/*
 * A stateless converter that passes any input, null included, to Outputs.formatValues and returns
 * its result.
 */
package o

object DollarValuesInvoker : Converter<Any?, Output> {
    override fun invoke(obj: Any?): Output {
        return Outputs.formatValues(obj)
    }
}
