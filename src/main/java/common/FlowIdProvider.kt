package common

import java.util.UUID

/** Ids that tie together the screens of one flow (a team created from a shared team). */
object FlowIdProvider {
    @JvmStatic
    fun createFlowId(): String = UUID.randomUUID().toString()
}
