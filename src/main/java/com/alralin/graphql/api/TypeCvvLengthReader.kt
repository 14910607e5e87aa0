/*
 * Reads each list entry as a plain integer, with no nested object involved.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeCvvLengthReader : Function1<ResponseReader.ListItemReader, Int> {
  override fun invoke(fieldReader: ResponseReader.ListItemReader): Int = fieldReader.readInt()
}
