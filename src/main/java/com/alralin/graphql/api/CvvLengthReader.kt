/*
 * Reads one element of a response list as an integer CVV length.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CvvLengthReader : (ResponseReader.ListItemReader) -> Int {
    override fun invoke(reader: ResponseReader.ListItemReader): Int {
      return reader.readInt().toInt()
    }
  }
