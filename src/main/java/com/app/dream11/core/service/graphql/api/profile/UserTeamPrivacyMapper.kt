package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

class UserTeamPrivacyMapper : onLaunch<ProfileQuery.UserTeamPrivacy> {
  /**
   * Maps the whole response reader into UserTeamPrivacy through its constructor.
   */
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.UserTeamPrivacy =
      ProfileQuery.UserTeamPrivacy(responseReader)
}
