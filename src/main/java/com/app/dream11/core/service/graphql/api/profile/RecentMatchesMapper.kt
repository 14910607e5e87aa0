/*
 * Apollo mapper for a RecentMatches object that forwards the response reader directly to the
 * model's invoke and adds no checks of its own.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RecentMatchesMapper : ResponseFieldMapper<ProfileQuery.RecentMatches?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.RecentMatches? =
      ProfileQuery.RecentMatches.invoke(responseReader)
}
