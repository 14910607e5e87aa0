/*
 * Function object that forwards a higher-kinded value to identity and returns its result.
 */
package o

private object IdentityFunction : (HigherKind<*, *>) -> HigherKind<*, *> {
  override operator fun invoke(
    path: HigherKind<*, *>
  ): HigherKind<*, *> = identity(path)
}
