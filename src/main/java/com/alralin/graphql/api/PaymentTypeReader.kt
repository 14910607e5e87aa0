/*
 * Builds one PaymentType from a response reader; PaymentTypesFieldReader uses it for each list
 * entry.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeReader : Function1<ResponseReader, PaymentSectionsQuery.PaymentType> {
  override fun invoke(responseReader: ResponseReader): PaymentSectionsQuery.PaymentType =
      PaymentSectionsQuery.PaymentType(responseReader)
}
