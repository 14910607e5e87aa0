package com.alralin.graphql.api

import o.ResponseReader

internal object PaymentTypeActionsFieldReader : Function1<ResponseReader.FieldReader,
    PaymentSectionsQuery.Action> {
  /**
   * The non-null cast throws if readObject yields null for an entry.
   */
  override fun invoke(fieldReader: ResponseReader.FieldReader): PaymentSectionsQuery.Action =
      fieldReader.readObject(PaymentTypeActionReader) as PaymentSectionsQuery.Action
}
