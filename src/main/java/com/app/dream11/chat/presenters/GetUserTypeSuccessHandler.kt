/*
 * Passes the response's user type name to the callback, or an empty string when the type is null,
 * which matches the error handler's fallback.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.core.service.graphql.api.UserTypeQuery.Data as ProfileResponse

class GetUserTypeSuccessHandler(
  private val onUserType: (userType: String) -> Unit
) : (ProfileResponse) -> Unit {
  override fun invoke(userType: ProfileResponse) {
    onUserType.invoke(userType.user.userType?.name ?: "")
  }
}
