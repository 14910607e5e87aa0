package com.alralin.graphql.api

import o.ResponseReader

/**
 * Reads one CVV length list element; toInt gives the declared Int.
 */
object CvvLengthReader : (ResponseReader.ObjectReader) -> Int {
    override fun invoke(reader: ResponseReader.ObjectReader): Int {
      return reader.readInt().toInt()
    }
  }
