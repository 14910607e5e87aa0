package com.alralin.graphql.api

import o.ResponseWriter

internal object TypeValidLengthListWriter : Function2<List<Int>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(item: List<Int>?, itemListWriter: ResponseWriter.ListItemWriter) {
    // Same as TypeIntegerListWriter: a null list writes nothing and values pass through.
    item?.forEach {
      itemListWriter.writeInt(it.toInt())
    }
  }
}
