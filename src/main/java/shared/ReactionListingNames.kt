package shared

import android.content.Context
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.reaction.ChatReactionUserItemVM
import com.app.dream11.social.SocialHelper
import com.app.dream11Pro.R
import o.MessageButton

// The names the reactions sheet's user list (ChatReactionListingFragment) gives the tree's types.
typealias ChatReactionEvent = common.ViewEvent
typealias ErrorInfo = ErrorFeatureResponse
typealias ChatReactionAdapter = BindingListAdapter<ChatReactionUserItemVM>
typealias ChatReactionListingBinding = bindings.FragmentChatReactionUserListingBinding

/** What a user row's message button was tapped for (in no file: written from the reactions list, its one caller). */
class MsgButtonParams(
    val activeRelation: SocialHelper.ConnectionStatus?,
    val channelUrl: String?,
    val userName: String?,
    val userId: Int,
    val userGuid: String?,
    val extra: Any?,
    val clickHandler: MessageButton.MessageButtonClickHandler,
    val context: Context?,
    val source: String,
    val flow: String
)

/**
 * A message button's tap: with a user who is blocked or blocks the signed-in user it warns; with a chat between them it
 * opens the chat, else the message-request form to the user.
 */
class MsgButtonHelper {
    private var params: MsgButtonParams? = null

    fun handle(params: MsgButtonParams) {
        this.params = params
    }

    fun dispatch() {
        val params = params ?: return
        val handler = params.clickHandler
        when {
            params.activeRelation == SocialHelper.ConnectionStatus.BLOCK ->
                handler.showWarning(params.context?.getString(R.string.msg_user_blocked, params.userName) ?: "")
            params.activeRelation == SocialHelper.ConnectionStatus.BLOCKED_BY ->
                handler.showWarning(params.context?.getString(R.string.msg_user_blocked_by, params.userName) ?: "")
            !params.channelUrl.isNullOrEmpty() -> handler.openDMChat(OneToOneChatFlowState(params.channelUrl, false, params.source))
            else -> handler.openMessageRequestForm(MessageRequestFormFlowstate(params.userId, params.source, params.flow))
        }
    }
}
