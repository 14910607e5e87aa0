/*
 * Reports an empty user type to the callback when the user-type request fails.
 */
package com.app.dream11.chat.presenters

class GetUserTypeErrorHandler(
  private val onUserType: (userType: String) -> Unit
) : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    onUserType.invoke("")
  }
}
