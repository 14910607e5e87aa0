/*
 * Function object that forwards any value to identity and returns its result.
 */
package o

private object IdentityFunctionRef : (Any?) -> Any? {
  override operator fun invoke(a: Any?): Any? = identity(a)
}
