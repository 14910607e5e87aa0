/*
 * Maps a ResponseReader to GetSavedCardDetailQuery.Type through Type's own invoke, adding no logic
 * of its own.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object SavedCardTypeReader : Function1<ResponseReader, GetSavedCardDetailQuery.Type> {
  override operator fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Type =
      GetSavedCardDetailQuery.Type.invoke(reader)
}
