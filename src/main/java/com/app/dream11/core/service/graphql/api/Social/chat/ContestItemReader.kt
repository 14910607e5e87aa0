/*
 * Stateless function object that builds a ContestItem fragment from a ResponseReader, leaving all
 * field reading to ContestItem's own invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem

object ContestItemReader : Function1<ResponseReader, ContestItem> {
  override fun invoke(reader: ResponseReader): ContestItem = ContestItem.invoke(reader)
}
