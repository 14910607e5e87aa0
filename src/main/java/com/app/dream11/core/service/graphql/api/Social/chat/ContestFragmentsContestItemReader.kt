/*
 * Exposes the shared ContestItem fragment parser as a plain function object, usable wherever a
 * ResponseReader-to-ContestItem function is expected.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem

internal object ContestFragmentsContestItemReader : Function1<ResponseReader, ContestItem> {
  override fun invoke(reader: ResponseReader): ContestItem = ContestItem.invoke(reader)
}
