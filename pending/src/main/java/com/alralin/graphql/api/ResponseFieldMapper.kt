package com.alralin.graphql.api

import runtime.ResponseMapper
import o.ResponseReader

/**
 * Builds the whole query Data from the response by delegating to Data.invoke.
 */
class ResponseFieldMapper : ResponseMapper {
    override fun map(responseReader: ResponseReader): CardBinEligibilityQuery.Data {
      return CardBinEligibilityQuery.Data.invoke(responseReader)
    }
  }
