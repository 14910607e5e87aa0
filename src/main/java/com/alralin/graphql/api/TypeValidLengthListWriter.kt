/*
 * Writes a nullable list of integers as int list items in their list order; a null list writes
 * nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TypeValidLengthListWriter : Function2<List<Int>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(item: List<Int>?, itemListWriter: ResponseWriter.ListItemWriter) {
    item?.forEach {
      itemListWriter.writeInt(it.toInt())
    }
  }
}
