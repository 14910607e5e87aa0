/*
 * Reads one list element as a nested object and passes that element's reader to EdgeImageReader,
 * which yields a MiniProfileQuery.Image.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeImageItemReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.Image> {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.Image = reader.readObject {
      EdgeImageReader
      .invoke(it)
  }
}
