/*
 * Maps a response reader to UserTeamPrivacy through its constructor, giving the same result as
 * UserTeamPrivacyReader but as a ResponseFieldMapper class.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserTeamPrivacyMapper : ResponseFieldMapper<ProfileQuery.UserTeamPrivacy> {
  override fun map(responseReader: ResponseReader): ProfileQuery.UserTeamPrivacy =
      ProfileQuery.UserTeamPrivacy(responseReader)
}
