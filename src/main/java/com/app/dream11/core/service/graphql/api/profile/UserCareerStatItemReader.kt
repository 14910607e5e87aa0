/*
 * Reads one list element as a nested object and passes that element's reader to
 * UserCareerStatReader, which yields a MiniProfileQuery.CareerStat.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCareerStatItemReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.CareerStat> {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.CareerStat = reader.readObject {
      UserCareerStatReader
      .invoke(it)
  }
}
