/*
 * Computes once, at construction, a drawable id and visibility flags from the reaction key, the
 * self-user flag and the reacted flag. It also exposes click lambdas that forward this item, or
 * its userId, to the optional handler; a null handler makes each click do nothing.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import com.app.dream11.chat.chatReactionMap
import com.app.dream11Pro.R

class ChatReactionUserItemVM(
    val userId: Int?,
    val userGuid: String?,
    val profilePicUrl: String?,
    val teamName: String?,
    val teamNameText: String,
    val name: String?,
    val isSelfUser: Boolean,
    val reactionKey: String?,
    val reactionFeatureEnabled: Boolean,
    isReacted: Boolean,
    handler: IChatReactionUserItemHandler?
) : BaseObservable() {

    /**
     * A null key gives null; a key missing from chatReactionMap falls back to the trophy drawable.
     */
    val reactionDrawable: Int? = reactionKey?.let {
        chatReactionMap[it] ?: R.drawable.ic_chat_reaction_trophy
    }

    val reactionVisibility: Boolean = reactionKey.isNullOrBlank().not() && isReacted

    val nameVisibility: Boolean = name.isNullOrBlank().not() && !isSelfUser

    val messageCTAVisibility: Boolean = isSelfUser.not() && !isReacted

    val tapToRemoveVisibility: Boolean = isSelfUser && reactionFeatureEnabled

    val messageButtonClickHandler: (() -> Unit) = {
        handler?.onMessageCTAClicked(this)
    }

    val tapToRemoveClick: (() -> Unit) = {
        handler?.onTapToRemoveClicked(this)
    }

    val profileClick: () -> Unit = {
        if (isSelfUser.not()) {
            handler?.onProfileClicked(userId)
        }
    }
}
