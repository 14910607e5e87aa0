/*
 * Reads each list entry as a plain integer, the same way TypeCvvLengthReader does.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeValidLengthReader : Function1<ResponseReader.ListItemReader, Int> {
  override fun invoke(fieldReader: ResponseReader.ListItemReader): Int = fieldReader.readInt()
}
