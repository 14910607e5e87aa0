/*
 * Function object that returns its argument unchanged, including null.
 */
package o

private object IdentityLambda : (Any?) -> Any? {
  override operator fun invoke(a: Any?): Any? = a
}
