/*
 * Adapts a ResponseReader into a GetSavedCardDetailQuery.SavedCard by handing the whole reader to
 * that type's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object DataSavedCardReader :
  Function1<ResponseReader, GetSavedCardDetailQuery.SavedCard> {
  override operator fun invoke(reader: ResponseReader):
      GetSavedCardDetailQuery.SavedCard = GetSavedCardDetailQuery.SavedCard.invoke(reader)
}
