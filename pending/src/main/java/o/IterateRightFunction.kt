package o

class IterateRightFunction(
    private val iterator: Iterator<*>,
    private val f: BinaryFunction<Any?, Evaluation, Any?>,
    private val lb: Evaluation
) : NullaryFunction<Evaluation> {
    // Defers each step so the remaining elements are folded only when evaluated
    override operator fun invoke(): Evaluation =
        Evaluation.defer {
            if (iterator.hasNext())
                // next() is taken before recursing; the shared iterator allows only one full pass.
                f.invoke(iterator.next(), invoke()) as Evaluation
            else
                lb
        }
}
