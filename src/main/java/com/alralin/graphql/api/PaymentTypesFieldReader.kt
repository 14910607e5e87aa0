/*
 * Reads one PaymentType per list entry by reading a nested object with PaymentTypeReader, then
 * casting it to PaymentType.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypesFieldReader : Function1<ResponseReader.ListItemReader,
    PaymentSectionsQuery.PaymentType> {
  override fun invoke(fieldReader: ResponseReader.ListItemReader): PaymentSectionsQuery.PaymentType =
      fieldReader.readObject(PaymentTypeReader) as PaymentSectionsQuery.PaymentType
}
