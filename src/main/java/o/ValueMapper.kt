/*
 * A function object that wraps any value, null included, through ValueWrapper.wrap.
 */
package o

object ValueMapper : (Any?) -> ValueWrapper<Any?> {
    override fun invoke(o: Any?): ValueWrapper<Any?> = ValueWrapper.wrap(o)
}
