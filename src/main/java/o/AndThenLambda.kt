/*
 * Function object that extends a given chain with f through andThen and returns the new chain.
 */
package o

private class AndThenLambda<I, out O>(private val chain: FunctionChain<I, O>) :
    ((O) -> Any?) -> FunctionChain<I, Any?> {
  override operator fun invoke(
    f: (O) -> Any?
  ): FunctionChain<I, Any?> = chain.andThen(f)
}
