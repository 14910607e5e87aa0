package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import common.R
import core.StoryRatingComponent

/** The emoji of a code such as `U+1F60D` (a code it can't read shows as it is). */
internal fun emojiOf(code: String) = code.removePrefix("U+").toIntOrNull(16)?.let { String(Character.toChars(it)) } ?: code

/**
 * A story's rating layer: its emoji over a slider from 0 to 100. Letting go of the slider rates: [onRated] gets the
 * rating with the slider's value, and the slider holds it; a rating made before shows and takes no more touches.
 */
class RatingLayerView(context: Context, rating: StoryRatingComponent, private val onRated: (StoryRatingComponent) -> Unit) :
    LinearLayout(context), SeekBar.OnSeekBarChangeListener {
    var rating = rating
        private set
    val emoji = TextView(context)
    val slider = SeekBar(context)

    init {
        orientation = VERTICAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.st_layer_background)
        emoji.text = emojiOf(rating.emojiCode)
        emoji.textSize = 32f
        emoji.gravity = Gravity.CENTER
        addView(emoji)
        slider.max = MAX_RATING
        slider.setOnSeekBarChangeListener(this)
        addView(slider, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        showRating()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (rating.rating >= 0) return
        rating = StoryRatingComponent(rating.id, rating.emojiCode, seekBar.progress, rating.customPayload)
        showRating()
        onRated(rating)
    }

    private fun showRating() {
        if (rating.rating < 0) return
        slider.progress = rating.rating
        slider.isEnabled = false
    }

    private companion object {
        const val MAX_RATING = 100
    }
}
