/*
 * Swallows link preview failures, so no error reaches the caller or promise.
 */
package com.app.dream11.react

internal object LinkPreviewErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Errors are ignored.
    }
}
