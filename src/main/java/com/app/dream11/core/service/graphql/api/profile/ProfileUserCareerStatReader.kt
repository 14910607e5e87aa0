package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`

/**
 * Single-object parser that UserCareerStatsInstrumentReader applies to each list item.
 */
internal object ProfileUserCareerStatReader : (`ComponentActivity$2$1`) -> ProfileQuery.CareerStat {
  override fun invoke(reader: `ComponentActivity$2$1`): ProfileQuery.CareerStat =
      ProfileQuery.CareerStat.invoke(reader)
}
