package com.app.dream11.core.service.graphql.api.profile

import o.ResponseReader

internal object CommonMatchesStatsCommonStatResponseReader : (ResponseReader) -> ProfileQuery.CommonStat {
  /**
   * Holds no state; all CommonStat parsing is left to ProfileQuery.CommonStat.invoke.
   */
  override fun invoke(reader: ResponseReader): ProfileQuery.CommonStat =
      ProfileQuery.CommonStat.invoke(reader)
}
