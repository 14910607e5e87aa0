/*
 * Works as a function value that reads one SkillScoreTotal object from an Apollo response reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object SkillScoreTotalReader : (ResponseReader) -> MiniProfileQuery.SkillScoreTotal {
    override operator fun invoke(reader: ResponseReader): MiniProfileQuery.SkillScoreTotal {
        // Parsing is left entirely to SkillScoreTotal's companion invoke.
        return MiniProfileQuery.SkillScoreTotal.invoke(reader)
    }
}
