package com.app.dream11.reaction.views

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.reaction.ChatReactionView
import com.app.dream11Pro.R
import common.ReactionMenuWrapper
import common.ScrollAnimation
import kotlin.math.max
import kotlin.math.roundToInt

class ChatReactionViewGroup(
    context: Context,
    config: ReactionMenuWrapper,
    private val leftOffset: Int,
    private val rightOffset: Int,
    private val topMargin: Int,
    private val fallbackY: Int
) : ReactionViewGroup(context, config, leftOffset, topMargin, fallbackY) {

    private val bubbleMargin = resources.getDimensionPixelOffset(2131165348)
    private var addVerticalOffset = true
    private var alignment = ChatReactionAlignment.LEFT
    private var anchorY = 0
    private val reactionPadding =
        context.resources.getDimensionPixelSize(2131165381)
    private val backgroundView: View

    init {
        val paddingPx = resources.getDimensionPixelSize(2131165381)
        setPadding(paddingPx, 0, paddingPx, paddingPx)
        // Side and bottom padding are set but not top, and turning off clipToPadding lets children
        // draw into the padded area.
        clipToPadding = false
        // The touch listener is cleared and interactive is off, so the group itself does not react
        // to touches.
        setOnTouchListener(null)
        interactive = false
        backgroundView = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(getBubbleWidth(), getContentHeight())
            setBackgroundResource(R.drawable.bg_chat_reaction)
            id = -181203708
            elevation = resources.getDimensionPixelSize(2131165344).toFloat()
            addView(this)
        }
    }

    /**
     * This property is initialised after the init block, so the reaction views are added after the
     * background view and draw above it; each tap passes its reaction to the listener, and nothing
     * happens when no listener is set.
     */
    private val reactionViews = config.values.map {
        ChatReactionView(context, it, { reaction ->
            getReactionListener()?.invoke(reaction)
        }).apply {
            layoutParams = ViewGroup.LayoutParams(
                getReactionSize(),
                getReactionSize()
            )
            setPadding(reactionPadding, reactionPadding, reactionPadding, reactionPadding)
            id = it.key.hashCode()
            this@ChatReactionViewGroup.addView(this)
        }
    }.toList()

    override fun getBackgroundView() = backgroundView

    override fun getReactionViews() = reactionViews

    override fun getAnchorY() = anchorY

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // For example, with w=1000 and a bubble width of 600, CENTER gives 200 and RIGHT with
        // rightOffset 40 gives 360; a bubble wider than w is clamped to 0.
        val x = when (alignment) {
            ChatReactionAlignment.CENTER -> max(0, (w - getBubbleWidth()) / 2)
            ChatReactionAlignment.LEFT -> leftOffset
            ChatReactionAlignment.RIGHT -> max(0, w - getBubbleWidth() - rightOffset)
        }
        bubbleX = x
        // Place the bubble above the anchor; move it below when there is no room on top.
        offsetY = getAnchorPoint().y - topMargin - getContentHeight()
        // With a content height of 120 and bubbleMargin 16, currentY 100 places the bubble below
        // the anchor, and currentY 130 gives fallbackY when addVerticalOffset is on, otherwise
        // 114.
        when {
            currentY < getContentHeight() -> offsetY = getAnchorPoint().y + bubbleMargin - topMargin
            addVerticalOffset && currentY < getContentHeight() + bubbleMargin -> offsetY = fallbackY
            else -> offsetY = currentY - bubbleMargin
        }
    }

    fun setAddVerticalOffset(addVerticalOffset: Boolean) {
        // Only onSizeChanged reads this flag, so a change takes effect at the next showAt or
        // resize.
        this.addVerticalOffset = addVerticalOffset
    }

    fun showAt(e: MotionEvent, alignment: ChatReactionAlignment) {
        anchorPoint = Point(e.rawX.roundToInt(), e.rawY.roundToInt())
        reactionOffset = scrollTarget
        this.alignment = alignment
        // The anchor and alignment must be set before this call because onSizeChanged reads them;
        // passing the unchanged size repositions the bubble without waiting for a new layout.
        onSizeChanged(width, height, width, height)
        visibility = View.VISIBLE
        // The bubble slides vertically from an offset of its content height to zero.
        reactionAnimation = ScrollAnimation.Translation.Vertical(getContentHeight() to 0)
    }
}
