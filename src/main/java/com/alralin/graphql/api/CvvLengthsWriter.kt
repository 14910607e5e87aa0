/*
 * Writes each integer of a list as an input list item, keeping list order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter as InputListWriter

object CvvLengthsWriter : (List<Int>?, InputListWriter.ListItemWriter) -> Unit {
    override fun invoke(`value`: List<Int>?, listItemWriter: InputListWriter.ListItemWriter) {
      // A null list writes nothing rather than failing.
      if (`value` != null) {
        for (item in `value`) {
          listItemWriter.writeInt(item)
        }
      }
    }
  }
