package com.app.dream11.core.service.graphql.api.profile

// Reads one career stat object out of a list item of the careerStats list.
internal object UserCareerStatsInstrumentReader : (com.apollographql.apollo.api.internal.ResponseReader.ListItemReader) -> ProfileQuery.CareerStat {
  /**
   * Passes the shared UserCareerStatReader singleton, so no new reader is allocated per item.
   */
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ProfileQuery.CareerStat =
      reader.readObject<ProfileQuery.CareerStat>(ProfileUserCareerStatReader)
}
