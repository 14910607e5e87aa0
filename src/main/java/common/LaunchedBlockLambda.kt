/*
 * An inline helper that runs the suspending block with the given scope.
 */
package common

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun invokeLaunchedBlock(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit) = block(scope)
