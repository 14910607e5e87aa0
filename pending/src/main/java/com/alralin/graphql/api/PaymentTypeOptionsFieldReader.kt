package com.alralin.graphql.api

import o.ResponseReader

internal object PaymentTypeOptionsFieldReader : Function1<ResponseReader.FieldReader,
    PaymentSectionsQuery.Option> {
  /**
   * The non-null cast throws if readObject yields null for an entry.
   */
  override fun invoke(fieldReader: ResponseReader.FieldReader): PaymentSectionsQuery.Option =
      fieldReader.readObject(PaymentTypeOptionReader) as PaymentSectionsQuery.Option
}
