package com.app.dream11.core.service.graphql.api

/**
 * The declared result is nullable, but this override returns a non-null Match.
 */
internal object ReadMatchObject :
  Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, PromotionalMatchesQuery.Match?> {
  // Reads one list item as a nested object.
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): PromotionalMatchesQuery.Match =
      reader.readObject(ParseMatch)
}
