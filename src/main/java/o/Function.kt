/*
 * Delegates each WrappedValue to identity and returns that call's result.
 */
package o

object Function : Function1<WrappedValue, WrappedValue> {
    public override operator fun invoke(p1: WrappedValue): WrappedValue {
      return identity(p1)
    }

}
