/*
 * Function that ignores its argument and always returns the value it was built with.
 */
package o

private class ConstantLambda(private val value: Any?) : (Any?) -> Any? {
  override operator fun invoke(string: Any?): Any? = value
}
