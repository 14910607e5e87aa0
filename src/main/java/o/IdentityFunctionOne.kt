/*
 * Delegates each WrappedValue to the package function identity and returns its result.
 */
package o

object IdentityFunctionOne : (WrappedValue) -> WrappedValue {
  override fun invoke(value: WrappedValue): WrappedValue = identity(value)
}
