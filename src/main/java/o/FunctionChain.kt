/*
 * Wraps a function from input to output as a chain, and andThen extends it by running a later step
 * after inner. The companion's loop applies f's chain to a fixed start value until a Done step
 * appears. Because loop is tail recursive, the stack does not grow.
 */
package o

/**
 * Wraps a function from [I] to [O].
 *
 * @param I input type.
 * @param O output type.
 */
class FunctionChain<I, out O> constructor(
    val inner: (I) -> O
) : HigherKind<HigherKind<*, I>, O> {

  fun <B> andThen(
    path: (O) -> B
  ): FunctionChain<I, B> = toChain(
      compose(path) { a: I -> inner(a) }
  )

  companion object {

    private tailrec fun <I, A, B> loop(
      last: A,
      start: I,
      f: (A) -> HigherKind<HigherKind<Any?, I>, Step<A, B>>
    ): B =
      when (val next = applyChain(f(last), start)) {
        is Step.Done -> next.value
        is Step.Next -> loop(next.next, start, f)
      }

    private class LoopStepLambda(
        private val value: Any?,
        private val f: (Any?) -> HigherKind<HigherKind<Any?, Any?>, Step<Any?, Any?>>
    ) : (Any?) -> Any? {
      /**
       * The argument becomes the start value for the chain, and the loop begins from the stored
       * value.
       */
      override operator fun invoke(non: Any?): Any? {
        return loop(value, non, f)
      }
    }
  }
}
