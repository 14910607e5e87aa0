/*
 * Hosts a reaction popup (ChatReactionViewGroup) in a FrameLayout that overlays the chat window.
 * Assigning availableReactions builds the popup once, on the first non-empty list. The popup is
 * sized from dimension resources and the window's visible frame, and is wired to
 * reactionSelectedListener and viewDismissListener. showReactions and hideReaction flip isShowing
 * and the overlay's visibility, so repeated calls do nothing, and the top-level binding adapters
 * forward window state into these members. A selection, a tap on the overlay or the popup's own
 * dismissal each leaves the overlay GONE, but only hideReaction(true, ...) reports to
 * overlayListener.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.reaction.views.ChatReactionViewGroup
import com.app.dream11Pro.R
import lib.Reaction
import lib.reactionConfig

class ChatReactionOverlayView : FrameLayout {
    /**
     * Built by setReactionsPopup and null until a non-empty reaction list arrives; while it is
     * null, showReactions and setAddVerticalOffset have no popup to act on.
     */
    private var view: ChatReactionViewGroup? = null
    var availableReactions: List<Reaction>? =
        null
        set(value) {
            field = value
            // Every assignment retries the build, but setReactionsPopup builds only once, so a
            // later list is not applied to an existing popup.
            setReactionsPopup()
        }
    /**
     * Keeps show and hide from repeating; hideReaction and viewDismissListener both clear it.
     */
    private var isShowing = false
    private var viewDataBinding: ViewDataBinding? = null

    var overlayListener: IChatReactionOverlayListener? = null

    constructor(context: Context) : super(context)

    /**
     * Only this constructor inflates chat_button, with no parent, so it becomes a plain child that
     * the popup, added later, draws above.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        viewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.chat_button,
            null,
            false
        )
        addView(viewDataBinding?.root)
    }

    fun showReactions(event: MotionEvent, alignment: ChatReactionAlignment) {
        if (isShowing) {
            return
        }
        // The overlay turns visible even while the popup is still null, and isShowing then stays
        // false.
        visibility = View.VISIBLE
        view?.let {
            isShowing = true
            it.showAt(event, alignment)
        }
    }

    /**
     * Does nothing until the popup exists, and the value is not stored for a popup built later.
     */
    fun setAddVerticalOffset(addVerticalOffset: Boolean) {
        view?.setAddVerticalOffset(addVerticalOffset)
    }

    /**
     * @param notifyListener If true overlayListener will be notified of dismissal of popup
     */
    fun hideReaction(notifyListener: Boolean, userDismissed: Boolean = false) {
        if (!isShowing) {
            return
        }
        view?.dismiss()
        isShowing = false
        visibility = View.GONE
        // userDismissed reaches the listener only when notifyListener is true; for example,
        // hideReaction(false) from showReactionView hides without telling the listener.
        if (notifyListener) {
            overlayListener?.onOverlayDismissed(userDismissed)
        }
    }

    private fun setReactionsPopup() {

        availableReactions?.let {
            // A null or empty list never builds the popup, and once view exists any later list is
            // ignored.
            if (it.isNotEmpty() && view == null) {
                val context = context
                val attrs =
                    reactionConfig(context, it) {
                        setReactionSize(
                            this.context.resources.getDimensionPixelSize(R.dimen.dp_20)
                        )
                        setHorizontalMargin(
                            this.context.resources.getDimensionPixelSize(R.dimen.dp_20)
                        )
                        setVerticalMargin(
                            this.context.resources.getDimensionPixelSize(R.dimen.dp_13)
                        )
                        setLabelsEnabled(false)
                        setAnimationEnabled(true)
                    }
                val rect = Rect()
                // Measured once at build time: keyboardHeight is the dp_35 size plus this frame's
                // top, and later window changes are not measured again.
                this.getWindowVisibleDisplayFrame(rect)

                val startPadding = context.resources.getDimensionPixelSize(R.dimen.dp_15)
                val endPadding = context.resources.getDimensionPixelSize(R.dimen.dp_14)
                val keyboardHeight =
                    resources.getDimensionPixelSize(R.dimen.dp_35) + rect.top
                val minimumTop = resources.getDimensionPixelSize(2131165354)

                view = ChatReactionViewGroup(
                    context,
                    attrs,
                    startPadding,
                    endPadding,
                    keyboardHeight,
                    minimumTop
                ).apply {
                    // Centred in the overlay at its wrapped size; added after the inflated button,
                    // so it draws on top of it.
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                    setReactionSelectedListener(this@ChatReactionOverlayView.reactionSelectedListener)
                    this@ChatReactionOverlayView.addView(this)

                    setDismissListener(viewDismissListener)
                }
                // A click that reaches the overlay itself counts as a user dismissal, so the
                // listener gets onOverlayDismissed(true).
                setOnClickListener {
                    hideReaction(true, true)
                }
            }
        }
    }

    /**
     * A non-null reaction goes to userReacted before the overlay hides with userDismissed false; a
     * null one hides with userDismissed true. The lambda always returns true.
     */
    val reactionSelectedListener: (Reaction?) -> Boolean = { reaction ->
        reaction?.let { overlayListener?.userReacted(it) }
        hideReaction(true, reaction == null)
        true
    }

    /**
     * Passed to the reaction view group as its dismiss listener; hides the overlay without notifying
     */
    val viewDismissListener: () -> Unit = {
        if (isShowing) {
            // Resets only while showing, so a dismissal after hideReaction has already run changes
            // nothing.
            isShowing = false
            visibility = View.GONE
        }
    }
}

/* The chat window bindings' adapters for the overlay (in no file; written from the bindings that call them). */

fun setAvailableReaction(view: ChatReactionOverlayView, reactions: List<Reaction>?) {
    // Goes through the property setter, so the first non-empty list builds the popup.
    view.availableReactions = reactions
}

/** A band shown above the list (the group's leaderboard, the one-to-one's head-to-head) moves a popup near the top. */
fun setAvailableReaction(view: ChatReactionOverlayView, addVerticalOffset: Boolean?) {
    // A null binding value is treated as false.
    view.setAddVerticalOffset(addVerticalOffset == true)
}

/**
 * Replaces any earlier listener; null stops dismissal and reaction reports.
 */
fun setChatReactionOverlayListener(view: ChatReactionOverlayView, listener: IChatReactionOverlayListener?) {
    view.overlayListener = listener
}

/** Shows the popup at the long press while the window asks for it, else hides it without telling the listener. */
fun showReactionView(view: ChatReactionOverlayView, position: ReactionViewPositionData?, show: Boolean) {
    // A null position hides the popup even when show is true.
    if (show && position != null) {
        view.showReactions(position.event, position.alignment)
    } else {
        view.hideReaction(false)
    }
}
