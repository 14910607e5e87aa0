/*
 * Exposes the ContestTeams fragment's invoke as a stateless function object, so callers can pass
 * it around as a parser.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestTeams

object ContestTeamsReader : kotlin.Function1<ResponseReader, ContestTeams> {
    override fun invoke(reader: ResponseReader): ContestTeams = ContestTeams.invoke(reader)
}
