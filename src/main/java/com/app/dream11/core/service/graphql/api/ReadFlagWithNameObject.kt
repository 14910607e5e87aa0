package com.app.dream11.core.service.graphql.api

/**
 * The declared result is nullable, but the override returns non-null FlagWithName values.
 */
internal object ReadFlagWithNameObject :
    Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, PromotionalMatchesQuery.FlagWithName?> {
  // Reads one list item as a nested object.
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): PromotionalMatchesQuery.FlagWithName =
      reader.readObject(ParseFlagWithName)
}
