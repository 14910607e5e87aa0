/*
 * An inline helper that passes the scope directly to the suspending block.
 */
package common

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun invokeScopedBlock(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit) = block(scope)
