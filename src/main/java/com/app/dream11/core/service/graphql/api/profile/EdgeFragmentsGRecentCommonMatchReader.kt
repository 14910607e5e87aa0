package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import o.`ComponentActivity$2$1`

/**
 * Stateless function object that yields GRecentCommonMatch from the shared fragment parser.
 */
internal object EdgeFragmentsGRecentCommonMatchReader : (`ComponentActivity$2$1`) -> GRecentCommonMatch {
  override fun invoke(reader: `ComponentActivity$2$1`): GRecentCommonMatch =
      GRecentCommonMatch.invoke(reader)
}
