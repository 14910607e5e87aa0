/*
 * Reads one list element as a nested object and passes that element's reader to
 * UserOfficialTickReader, which yields a MiniProfileQuery.OfficialTick.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserOfficialTickItemReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.OfficialTick> {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.OfficialTick = reader.readObject {
      UserOfficialTickReader
      .invoke(it)
  }
}
