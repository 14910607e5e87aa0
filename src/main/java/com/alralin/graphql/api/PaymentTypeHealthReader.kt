/*
 * Builds a Health3 from a response reader by passing the reader straight to the Health3
 * constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeHealthReader : Function1<ResponseReader, PaymentSectionsQuery.Health3> {
  override fun invoke(responseReader: ResponseReader): PaymentSectionsQuery.Health3 =
      PaymentSectionsQuery.Health3(responseReader)
}
