package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ForyouContests
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object Edge1ForyouContestsReader : Function1<`ComponentActivity$2$1`, ForyouContests> {
  /**
   * Builds one ForyouContests from the reader; all field handling stays inside
   * ForyouContests.invoke.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): ForyouContests = ForyouContests.invoke(reader)
}
