/*
 * Builds one Option from a response reader; PaymentTypeOptionsFieldReader uses it for each list
 * entry.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeOptionReader : Function1<ResponseReader, PaymentSectionsQuery.Option> {
  override fun invoke(responseReader: ResponseReader): PaymentSectionsQuery.Option =
      PaymentSectionsQuery.Option(responseReader)
}
