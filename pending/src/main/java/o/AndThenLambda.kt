package o

/**
 * Curried andThen: given f, it extends the captured chain.
 */
private class AndThenLambda<I, out O>(private val chain: Chain<I, O>) :
    ((O) -> Any?) -> Chain<I, Any?> {
  override operator fun invoke(
    f: (O) -> Any?
  ): Chain<I, Any?> = chain.andThen(f)
}
