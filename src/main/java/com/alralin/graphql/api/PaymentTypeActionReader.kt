package com.alralin.graphql.api

import o.ResponseReader

internal object PaymentTypeActionReader : Function1<ResponseReader, PaymentSectionsQuery.Action> {
  /**
   * Builds one Action from the reader positioned on that object.
   */
  override fun invoke(responseReader: ResponseReader): PaymentSectionsQuery.Action =
      PaymentSectionsQuery.Action(responseReader)
}
