package com.alralin.graphql.api

import o.ResponseReader

internal object PaymentTypeOptionReader : Function1<ResponseReader, PaymentSectionsQuery.Option> {
  /**
   * Builds one Option from the reader positioned on that object.
   */
  override fun invoke(responseReader: ResponseReader): PaymentSectionsQuery.Option =
      PaymentSectionsQuery.Option(responseReader)
}
