package com.app.dream11.core.service.graphql.api

/**
 * The declared result is nullable, yet this override always returns a non-null Flag.
 */
internal object ReadFlagObject : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, PromotionalMatchesQuery.Flag?>
    {
  // Reads one list item as a nested object.
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): PromotionalMatchesQuery.Flag =
      reader.readObject(
    ParseFlag)
}
