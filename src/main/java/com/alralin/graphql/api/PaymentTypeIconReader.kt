package com.alralin.graphql.api

import o.ResponseReader

internal object PaymentTypeIconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon> {
  /**
   * Builds one Icon from the reader positioned on that object.
   */
  override fun invoke(responseReader: ResponseReader): PaymentSectionsQuery.Icon =
      PaymentSectionsQuery.Icon(responseReader)
}
