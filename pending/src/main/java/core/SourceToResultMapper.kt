/*
 * Maps each source to a result, attaching the handler f only for the handled kind.
 */
package core

class SourceToResultMapper(
    private val f: ValueHandler
) : (ValueHandler.Source) -> ValueResult {
    override fun invoke(it: ValueHandler.Source) = when (it) {
        is ValueHandler.Source.Plain -> ValueResult.of(it.value)
        is ValueHandler.Source.Handled -> ValueResult.of(it.value).withHandler(f)
    }
}
