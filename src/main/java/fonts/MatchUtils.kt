package fonts

import com.app.dream11.core.service.graphql.api.type.MatchStatus

/** A match's deadline, as the team-share card reads it: it has passed once the match is neither upcoming nor unstarted. */
object MatchUtils {
    @JvmStatic
    fun isMatchDeadlinePassed(status: MatchStatus): Boolean =
        status != MatchStatus.UP_COMING && status != MatchStatus.NOT_STARTED && status != MatchStatus.UNKNOWN__
}
