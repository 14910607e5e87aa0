/*
 * Singleton function object that produces RecentMatches from a reader by calling the model's
 * invoke; unlike RecentMatchesMapper, it declares a non-null return type.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentPerformanceRecentMatchesReader : (ResponseReader) -> ProfileQuery.RecentMatches {
  override fun invoke(reader: ResponseReader): ProfileQuery.RecentMatches =
      ProfileQuery.RecentMatches.invoke(reader)
}
