package com.alralin.graphql.api

import o.ResponseReader

internal object TypeCvvLengthReader : Function1<ResponseReader.FieldReader, Int> {
  /**
   * Reads one list element as an Int, with no range check here.
   */
  override fun invoke(fieldReader: ResponseReader.FieldReader): Int = fieldReader.readInt()
}
