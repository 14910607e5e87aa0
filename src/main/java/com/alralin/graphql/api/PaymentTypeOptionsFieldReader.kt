/*
 * Reads one Option per list entry by reading a nested object with PaymentTypeOptionReader, then
 * casting it to Option.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeOptionsFieldReader : Function1<ResponseReader.ListItemReader,
    PaymentSectionsQuery.Option> {
  override fun invoke(fieldReader: ResponseReader.ListItemReader): PaymentSectionsQuery.Option =
      fieldReader.readObject(PaymentTypeOptionReader) as PaymentSectionsQuery.Option
}
