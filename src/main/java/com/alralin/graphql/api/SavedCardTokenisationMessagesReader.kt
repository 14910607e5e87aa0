/*
 * Reads GetSavedCardDetailQuery.TokenisationMessages by passing the ResponseReader unchanged to
 * that type's invoke, keeping no state between calls.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object SavedCardTokenisationMessagesReader :
  Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationMessages> {
  override operator fun invoke(reader: ResponseReader):
      GetSavedCardDetailQuery.TokenisationMessages = GetSavedCardDetailQuery.TokenisationMessages.invoke(reader)
}
