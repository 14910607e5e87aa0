/*
 * Singleton function form of UserTeamPrivacyMapper that passes the reader to the UserTeamPrivacy
 * constructor and returns the result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object UserTeamPrivacyReader : (ResponseReader) -> ProfileQuery.UserTeamPrivacy {
  override fun invoke(reader: ResponseReader): ProfileQuery.UserTeamPrivacy =
      ProfileQuery.UserTeamPrivacy(reader)
}
