/*
 * Turns the root response reader into CardBinEligibilityQuery.Data through Data's invoke factory,
 * implementing the library mapper interface.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

class ResponseFieldMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<CardBinEligibilityQuery.Data> {
    override fun map(responseReader: ResponseReader): CardBinEligibilityQuery.Data {
      return CardBinEligibilityQuery.Data.invoke(responseReader)
    }
  }
