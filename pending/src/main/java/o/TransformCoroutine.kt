/*
 * Runs release on the given value, then passes release's result to that same value's values
 * method.
 */
package o

private class TransformCoroutine(val release: suspend (onVolumeInfoChanged) -> Any?) {
    suspend operator fun invoke(changed: onVolumeInfoChanged) = changed.values(release(changed))
}
