package common

import com.app.dream11.core.service.graphql.api.type.MatchStatus

/** The match's phase as the contest screens take it: after the round lock, a match is live, under review or completed. */
object MatchStatusUtils {
    @JvmStatic
    fun isPostRoundLock(status: MatchStatus): Boolean =
        status == MatchStatus.IN_PROGRESS || status == MatchStatus.WAITING_FOR_REVIEW || status == MatchStatus.COMPLETED

    /** A live match: its cards' contests can no longer be joined. */
    @JvmStatic
    fun isActive(status: MatchStatus): Boolean = status == MatchStatus.IN_PROGRESS
}
