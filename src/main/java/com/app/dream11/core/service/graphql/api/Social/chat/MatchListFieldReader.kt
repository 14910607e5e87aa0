/*
 * Reads one element of a match list by opening it as an object through the list item reader and
 * parsing it with MatchListReader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

object MatchListFieldReader : Function1<ResponseReader.ListItemReader, MatchListForGroupQuery.MatchList>
    {
  override fun invoke(reader: ResponseReader.ListItemReader): MatchListForGroupQuery.MatchList =
      reader.readObject(MatchListReader)
}
