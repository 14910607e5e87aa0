/*
 * Bridges RecentPerformance parsing to ResponseFieldMapper; the instance keeps no state, so one
 * mapper can be reused across responses.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RecentPerformanceMapper : ResponseFieldMapper<ProfileQuery.RecentPerformance?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.RecentPerformance? =
      ProfileQuery.RecentPerformance.invoke(responseReader)
}
