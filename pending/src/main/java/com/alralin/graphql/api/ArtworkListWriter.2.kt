package com.alralin.graphql.api

import o.onStateChanged

// Writes each artwork of the list through its own marshaller.
internal object ArtworkListWriter : Function2<List<GetSavedCardDetailQuery.Artwork>?, onStateChanged.InstrumentAction, Unit> {
  override fun invoke(list: List<GetSavedCardDetailQuery.Artwork>?, listItemWriter: onStateChanged.InstrumentAction) {
    // A null list writes nothing; artworks go out in list order, each through its own marshaller.
    list?.forEach {
      listItemWriter.values(it.marshaller())
    }
  }
}
