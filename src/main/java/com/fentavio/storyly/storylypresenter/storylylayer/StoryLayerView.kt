/*
 * Holds the child views a story layer uses, each built lazily on first read, so views never
 * accessed are never created. The class never calls addView itself; reading a property only
 * constructs the view, and callers must attach it. Several views start at alpha zero, laid out but
 * invisible until shown.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.emoji.widget.EmojiTextView

/**
 * Defines Layer(UI) elements of StoryLayer
 *
 * @property rightAnswer whether the answer is right
 */
@SuppressLint("ViewConstructor")
internal class StoryLayerView(
  context: Context
) : FrameLayout(
  context
) {

  internal val titleText: TextView by lazy {
    TextView(context).apply {
      setTextColor(Color.BLACK)
      // Excluded from accessibility services, so screen readers skip this text.
      importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
  }

  internal val descriptionText: TextView by lazy {
    TextView(context).apply {
      // Text longer than two lines is cut with an ellipsis at the end, and sits at the bottom
      // edge.
      maxLines = 2
      textAlignment = TextView.TEXT_ALIGNMENT_CENTER
      setTextColor(Color.WHITE)
      ellipsize = TextUtils.TruncateAt.END
      gravity = Gravity.BOTTOM
      importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
  }

  internal val closeButton: AppCompatImageView by lazy {
    AppCompatImageView(context).apply {
      // Not clickable, so it does not consume taps by itself.
      isClickable = false
    }
  }

  internal val fadingIcon: AppCompatImageView by lazy {
    AppCompatImageView(context).apply {
      isClickable = false
      alpha = 0.0f
    }
  }

  internal val emojiText: EmojiTextView by lazy {
    EmojiTextView(context).apply {
      alpha = 0.0f
      setTextColor(Color.WHITE)
      gravity = Gravity.CENTER_VERTICAL
    }
  }

  internal val rootLayout: RelativeLayout by lazy {
    RelativeLayout(context).apply {
      // A runtime-unique id lets other views or layout rules refer to this layout.
      id = generateViewId()
    }
  }

  internal val iconImage: ImageView by lazy {
    ImageView(context)
  }

  internal val iconView: AppCompatImageView by lazy {
    AppCompatImageView(context).apply {
      isClickable = false
    }
  }

  internal val overlayImage: ImageView by lazy {
    ImageView(context).apply {
      alpha = 0.0f
    }
  }

  internal val overlayView: View by lazy {
    View(context)
  }

  internal val thumbnail: ImageView by lazy {
    ImageView(context).apply {
      alpha = 0.0f
    }
  }

  internal var rightAnswer = false
}
