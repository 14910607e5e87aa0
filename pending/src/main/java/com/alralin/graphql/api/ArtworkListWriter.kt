package com.alralin.graphql.api

import runtime.InputListWriter

object ArtworkListWriter :
      (List<CardBinEligibilityQuery.Artwork>?, InputListWriter.ListItemWriter) -> Unit {
    override fun invoke(`value`: List<CardBinEligibilityQuery.Artwork>?,
        listItemWriter: InputListWriter.ListItemWriter) {
      if (`value` != null) {
        for (item in `value`) {
          // Each artwork writes itself through its own marshaller; a null list writes nothing.
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }
  }
