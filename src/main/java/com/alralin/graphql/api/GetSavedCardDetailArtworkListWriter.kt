package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

// Writes each artwork of the list through its own marshaller.
internal object GetSavedCardDetailArtworkListWriter : Function2<List<GetSavedCardDetailQuery.Artwork>?, onStateChanged.ListItemWriter, Unit> {
  override fun invoke(list: List<GetSavedCardDetailQuery.Artwork>?, listItemWriter: onStateChanged.ListItemWriter) {
    // A null list writes nothing; artworks go out in list order, each through its own marshaller.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
