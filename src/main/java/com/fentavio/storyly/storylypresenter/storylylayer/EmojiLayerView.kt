package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import common.R
import fonts.StoryEmojiComponent

/**
 * A story's emoji layer: a row of its emojis. The first tap picks one: [onPicked] gets the layer with that index and
 * the picked emoji stands out; a pick made before shows and takes no more taps.
 */
class EmojiLayerView(context: Context, emoji: StoryEmojiComponent, private val onPicked: (StoryEmojiComponent) -> Unit) :
    LinearLayout(context) {
    var emoji = emoji
        private set
    val emojis = emoji.emojiCodes.map { TextView(context).apply { text = emojiOf(it) } }

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.st_layer_background)
        emojis.forEachIndexed { index, view ->
            view.textSize = 28f
            view.gravity = Gravity.CENTER
            view.setOnClickListener { pick(index) }
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        showPick()
    }

    private fun pick(index: Int) {
        if (emoji.selectedEmojiIndex >= 0) return
        emoji = StoryEmojiComponent(emoji.id, emoji.emojiCodes, index, emoji.customPayload)
        showPick()
        onPicked(emoji)
    }

    private fun showPick() {
        emojis.forEachIndexed { index, view ->
            view.setBackgroundResource(if (index == emoji.selectedEmojiIndex) R.drawable.st_option_right else 0)
            view.alpha = if (emoji.selectedEmojiIndex < 0 || index == emoji.selectedEmojiIndex) 1f else 0.4f
        }
    }
}
