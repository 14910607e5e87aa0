/*
 * Runs after a block request succeeds and posts the returned block status for the user. Nothing is
 * posted when the block result, its status or the guid is null.
 */
package o

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation

internal class BlockUserCallback(private val userGuid: String?, private val owner: SocialManager) : (BlockMutation.Data) -> Unit {
    override fun invoke(data: BlockMutation.Data) {
        data.blockV2?.let { blockV2 ->
            blockV2.status?.let { status ->
                userGuid?.let {
                    owner.setConnectionStatus(status, it)
                }
            }
        }
    }
}
