/*
 * Turns a response reader into the Data of MatchListForGroupQuery by delegating all field reading
 * to that class's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchListDataFieldMapper : ResponseFieldMapper<MatchListForGroupQuery.Data> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Data =
        MatchListForGroupQuery.Data.invoke(responseReader)
}
