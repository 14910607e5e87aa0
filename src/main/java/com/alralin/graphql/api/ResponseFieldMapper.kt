package com.alralin.graphql.api

import runtime.ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the whole query Data from the response by delegating to Data.invoke.
 */
class ResponseFieldMapper : ResponseMapper<CardBinEligibilityQuery.Data> {
    override fun map(responseReader: ResponseReader): CardBinEligibilityQuery.Data {
      return CardBinEligibilityQuery.Data.invoke(responseReader)
    }
  }
