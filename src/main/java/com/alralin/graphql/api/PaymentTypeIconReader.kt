/*
 * Builds an Icon from a response reader by passing the reader straight to the Icon constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeIconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon> {
  override fun invoke(responseReader: ResponseReader): PaymentSectionsQuery.Icon =
      PaymentSectionsQuery.Icon(responseReader)
}
