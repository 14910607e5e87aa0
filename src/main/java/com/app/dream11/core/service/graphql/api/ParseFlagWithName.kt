/*
 * Function object that turns a reader into a FlagWithName; ReadFlagWithNameObject passes it to
 * readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ParseFlagWithName : Function1<ResponseReader, PromotionalMatchesQuery.FlagWithName>
    {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName.invoke(reader)
}
