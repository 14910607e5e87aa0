/*
 * Singleton function that reads one User by passing the reader to User's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileDataUserReader : (ResponseReader) -> ProfileQuery.User {
  override fun invoke(reader: ResponseReader): ProfileQuery.User =
      ProfileQuery.User.invoke(reader)
}
