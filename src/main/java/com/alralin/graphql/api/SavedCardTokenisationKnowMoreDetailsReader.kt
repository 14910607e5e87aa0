/*
 * Delegates a ResponseReader to GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke; being
 * a stateless object, it can be passed wherever a reader function is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object SavedCardTokenisationKnowMoreDetailsReader :
  Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationKnowMoreDetails> {
  override operator fun invoke(reader: ResponseReader):
      GetSavedCardDetailQuery.TokenisationKnowMoreDetails =
      GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke(reader)
}
