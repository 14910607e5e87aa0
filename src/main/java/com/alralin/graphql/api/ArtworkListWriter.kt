/*
 * Writes a list of Artwork objects into a response as list items, in list order, each through its
 * own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object ArtworkListWriter :
      (List<CardBinEligibilityQuery.Artwork>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(`value`: List<CardBinEligibilityQuery.Artwork>?,
        listItemWriter: ResponseWriter.ListItemWriter) {
      // A null list writes no items.
      if (`value` != null) {
        for (item in `value`) {
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }
  }
