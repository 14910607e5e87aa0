/*
 * Uses the same forwarding pattern for CommonMatchesStats: a stateless singleton whose invoke
 * passes the reader unchanged to the model's own parser.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentCommonMatchesCommonMatchesStatsReader : (ResponseReader) -> ProfileQuery.CommonMatchesStats {
  override fun invoke(reader: ResponseReader): ProfileQuery.CommonMatchesStats =
      ProfileQuery.CommonMatchesStats.invoke(reader)
}
