/*
 * Singleton reader for SquadSecond that extends Kotlin's Lambda with arity 1 and implements
 * UnaryFunction; its invoke passes the reader to SquadSecond's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda
import runtime.UnaryFunction

internal object MatchListForGroupRoundDetailsSquadSecondReader : Lambda<MatchListForGroupQuery.SquadSecond>(1),
    UnaryFunction<ResponseReader, MatchListForGroupQuery.SquadSecond> {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadSecond =
        MatchListForGroupQuery.SquadSecond.invoke(reader)
}
