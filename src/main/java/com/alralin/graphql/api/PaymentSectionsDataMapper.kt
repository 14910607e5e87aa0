package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class PaymentSectionsDataMapper : ResponseFieldMapper<PaymentSectionsQuery.Data> {
  /**
   * Builds the whole Data result from the top-level response reader.
   */
  override fun map(responseReader: ResponseReader): PaymentSectionsQuery.Data =
      PaymentSectionsQuery.Data(responseReader)
}
