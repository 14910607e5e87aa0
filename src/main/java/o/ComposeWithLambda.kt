/*
 * Runs the chain on the start value, maps its output through f, and applies the resulting chain to
 * that same start value.
 */
package o

private class ComposeWithLambda<I, O>(
  private val chain: FunctionChain<I, O>,
  private val f: (O) -> HigherKind<HigherKind<Any?, I>, Any?>
) : (I) -> Any? {
  override operator fun invoke(start: I): Any? {
    val outer: O = chain.inner(start)
    return applyChain(f(outer), start)
  }
}
