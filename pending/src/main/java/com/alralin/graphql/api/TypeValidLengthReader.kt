package com.alralin.graphql.api

import o.ResponseReader

internal object TypeValidLengthReader : Function1<ResponseReader.FieldReader, Int> {
  /**
   * Same per-element Int read as TypeCvvLengthReader, also without a range check.
   */
  override fun invoke(fieldReader: ResponseReader.FieldReader): Int = fieldReader.readInt()
}
