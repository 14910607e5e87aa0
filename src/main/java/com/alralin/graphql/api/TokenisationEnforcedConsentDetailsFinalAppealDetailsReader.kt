/*
 * Builds GetSavedCardDetailQuery.FinalAppealDetails from a ResponseReader by forwarding it to
 * FinalAppealDetails' invoke, holding no state between calls.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationEnforcedConsentDetailsFinalAppealDetailsReader :
  Function1<ResponseReader, GetSavedCardDetailQuery.FinalAppealDetails> {
  override operator fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.FinalAppealDetails =
      GetSavedCardDetailQuery.FinalAppealDetails.invoke(reader)
}
