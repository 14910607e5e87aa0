/*
 * Non-null counterpart to CountOfFollowingMapper: a stateless function object that calls
 * CountOfFollowing's invoke on the given reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCountOfFollowingReader : (ResponseReader) -> ProfileQuery.CountOfFollowing {
  override fun invoke(reader: ResponseReader): ProfileQuery.CountOfFollowing =
      ProfileQuery.CountOfFollowing.invoke(reader)
}
