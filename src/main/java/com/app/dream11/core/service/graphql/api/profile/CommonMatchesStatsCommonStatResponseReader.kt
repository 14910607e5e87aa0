/*
 * Builds a ProfileQuery.CommonStat by handing the nested object's reader straight to
 * ProfileQuery.CommonStat.invoke, as used by CommonMatchesStatsCommonStatFieldReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonMatchesStatsCommonStatResponseReader : (ResponseReader) -> ProfileQuery.CommonStat {
  override fun invoke(reader: ResponseReader): ProfileQuery.CommonStat =
      ProfileQuery.CommonStat.invoke(reader)
}
