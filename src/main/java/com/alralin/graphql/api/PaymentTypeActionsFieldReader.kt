/*
 * Reads one Action per list entry by reading a nested object with PaymentTypeActionReader, then
 * casting the result to Action.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeActionsFieldReader : Function1<ResponseReader.ListItemReader,
    PaymentSectionsQuery.Action> {
  override fun invoke(fieldReader: ResponseReader.ListItemReader): PaymentSectionsQuery.Action =
      fieldReader.readObject(PaymentTypeActionReader) as PaymentSectionsQuery.Action
}
