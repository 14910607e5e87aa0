/*
 * Singleton usable as a (ResponseReader) -> CountOfFollowers function that delegates all parsing
 * to the model's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCountOfFollowersReader : (ResponseReader) -> ProfileQuery.CountOfFollowers {
  override fun invoke(reader: ResponseReader): ProfileQuery.CountOfFollowers =
      ProfileQuery.CountOfFollowers.invoke(reader)
}
