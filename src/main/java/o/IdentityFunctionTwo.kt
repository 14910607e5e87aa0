/*
 * Delegates each WrappedValue to the package function identity and returns its result.
 */
package o

object IdentityFunctionTwo : (WrappedValue) -> WrappedValue {
  override fun invoke(value: WrappedValue): WrappedValue = identity(value)
}
