/*
 * Turns a ResponseReader into GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails through
 * that type's invoke; as a stateless object, one shared instance serves every call.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object SavedCardTokenisationEnforcedConsentDetailsReader :
  Function1<ResponseReader,
      GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails> {
  override operator fun invoke(reader: ResponseReader):
      GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails =
      GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails.invoke(reader)
}
