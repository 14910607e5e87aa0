package com.alralin.graphql.api

import o.ResponseReader

internal object PaymentTypesFieldReader : Function1<ResponseReader.FieldReader,
    PaymentSectionsQuery.PaymentType> {
  /**
   * The non-null cast throws if readObject yields null for an entry.
   */
  override fun invoke(fieldReader: ResponseReader.FieldReader): PaymentSectionsQuery.PaymentType =
      fieldReader.readObject(PaymentTypeReader) as PaymentSectionsQuery.PaymentType
}
