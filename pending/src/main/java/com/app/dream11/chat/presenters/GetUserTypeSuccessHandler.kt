package com.app.dream11.chat.presenters

import shared.ProfileResponse

class GetUserTypeSuccessHandler(
  private val onUserType: (userType: String) -> Unit
) : (ProfileResponse) -> Unit {
  override fun invoke(userType: ProfileResponse) {
    // A missing user type is reported as an empty string, not null.
    onUserType.invoke(userType.userProfile.userType?.name ?: "")
  }
}
