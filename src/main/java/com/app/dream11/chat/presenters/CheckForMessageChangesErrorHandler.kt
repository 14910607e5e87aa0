package com.app.dream11.chat.presenters

/**
 * Accepts any Throwable and returns normally, so nothing is rethrown.
 */
class CheckForMessageChangesErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Errors while checking for message changes are ignored.
    }

}
