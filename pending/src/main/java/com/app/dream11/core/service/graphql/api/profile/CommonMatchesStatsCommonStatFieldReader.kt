package com.app.dream11.core.service.graphql.api.profile

import o.ResponseReader

internal object CommonMatchesStatsCommonStatFieldReader : (ResponseReader.FieldReader) -> ProfileQuery.CommonStat
    {
  // Reads a nested CommonStat field through CommonMatchesStatsCommonStatResponseReader on a
  // sub-reader.
  override fun invoke(reader: ResponseReader.FieldReader): ProfileQuery.CommonStat =
      reader.readObject(CommonMatchesStatsCommonStatResponseReader)
}
