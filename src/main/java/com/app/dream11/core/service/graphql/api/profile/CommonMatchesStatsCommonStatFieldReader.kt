/*
 * Reads one element of the common matches stats list as a nested object, letting
 * CommonMatchesStatsCommonStatResponseReader build the ProfileQuery.CommonStat.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonMatchesStatsCommonStatFieldReader : (ResponseReader.ListItemReader) -> ProfileQuery.CommonStat
    {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.CommonStat =
      reader.readObject(CommonMatchesStatsCommonStatResponseReader)
}
