package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import o.`ComponentActivity$2$1`

/**
 * Wraps the shared GRecentPerformance fragment parser as a stateless function object.
 */
internal object RecentMatchesFragmentsGRecentPerformanceReader : (`ComponentActivity$2$1`) ->
    GRecentPerformance {
  override fun invoke(reader: `ComponentActivity$2$1`): GRecentPerformance =
      GRecentPerformance.invoke(reader)
}
