/*
 * Combines a running hash as 31 times acc plus the hashing style id.
 */
package o

class HashAccumulator(
    private val result: KindHashing<*>
) : BinaryFunction<Int, Any?, Int> {
    override operator fun invoke(acc: Int, it: Any?): Int =
        31 * acc + result.hashing().getStyleId()
}
