/*
 * Reads one list element as a nested object, passing that object's reader to AsVideoTnReader to
 * build a VideoTn.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsVideoTnFieldReader : Function1<ResponseReader.ListItemReader, OffersQuery.VideoTn> {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.VideoTn = reader.readObject(AsVideoTnReader)
}
