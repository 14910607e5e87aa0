/*
 * Parses a Contest from a ResponseReader as a plain function object, usable where a
 * ResponseReader-to-Contest function is required.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeContestReader : Function1<ResponseReader, ContestListForGroupQuery.Contest> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.Contest = ContestListForGroupQuery.Contest.invoke(reader)
}
