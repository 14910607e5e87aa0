/*
 * Singleton reader for SquadFirst that extends Kotlin's Lambda with arity 1 and implements
 * UnaryFunction; its invoke passes the reader to SquadFirst's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda
import runtime.UnaryFunction

internal object MatchListForGroupRoundDetailsSquadFirstReader : Lambda<MatchListForGroupQuery.SquadFirst>(1),
    UnaryFunction<ResponseReader, MatchListForGroupQuery.SquadFirst> {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadFirst =
        MatchListForGroupQuery.SquadFirst.invoke(reader)
}
