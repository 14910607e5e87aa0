package com.app.dream11.chat.presenters

/**
 * An error callback for the connection events. It doesn't do anything.
 */
internal object ConnectionErrorIgnorer : (Throwable) -> Unit {
  /**
   * Errors are dropped: nothing is logged, rethrown or returned.
   */
  override fun invoke(ignored: Throwable) {
  }
}
