/*
 * Function object that applies the stored chain to its argument through applyChain.
 */
package o

private class SelfApplyLambda<I, out O>(val chain: FunctionChain<I, O>) :
    (I) -> Any? {
  override operator fun invoke(
    a: I
  ): Any? = applyChain(chain, a)
}
