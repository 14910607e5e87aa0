/*
 * Exposes MatchData.Flag parsing as an Apollo ResponseFieldMapper; map hands the reader unchanged
 * to MatchData.Flag.invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataFlagMapper : ResponseFieldMapper<MatchData.Flag> {
    override fun map(responseReader: ResponseReader) = MatchData.Flag.invoke(responseReader)
}
