/*
 * A stateless converter that passes any input, null included, to Outputs.extractValues and returns
 * its result.
 */
package o

object ValuesInvoker : Converter<Any?, Output> {
    override fun invoke(obj: Any?): Output {
        return Outputs.extractValues(obj)
    }
}
