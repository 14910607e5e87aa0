/*
 * A text view whose links are clickable. setupLinks makes the text selectable and installs a link
 * transformation with the underline flag and a highlighting movement method. Touches are passed
 * only to that movement method. URL click and action callbacks are forwarded to the listener as a
 * click and a long click.
 */
package com.app.dream11.ui

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent
import com.app.dream11Pro.R
import shared.LinkTransformationMethod
import text.HighlightLinkMovementMethod

class LinkableCustomTextView : CustomTextView, DreamUrlSpan.LinkClickListener {
  private var underlineLinks = true
  private var linkClickListener: OnLinkClickListener? = null

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val typedArray =
      context.obtainStyledAttributes(attrs, R.styleable.LinkableCustomTextView)
    try {
      underlineLinks =
        typedArray.getBoolean(0, true)
    } finally {
      typedArray.recycle()
    }
    // Only the attribute constructor calls setupLinks; the single-argument constructor leaves
    // links unconfigured.
    setupLinks()
  }

  fun setOnLinkClickListener(linkClickListener: OnLinkClickListener?) {
    this.linkClickListener = linkClickListener
  }

  fun setUnderlineLinks(underlineLinks: Boolean) {
    // Takes effect only on the next call to setupLinks, which builds the transformation with the
    // current flag.
    this.underlineLinks = underlineLinks
  }

  fun setupLinks() {
    isFocusableInTouchMode = true
    setTextIsSelectable(true)
    transformationMethod = LinkTransformationMethod(this, underlineLinks)
    movementMethod = HighlightLinkMovementMethod.getInstance()
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    val widget = this
    val spannableText = getText()
    // Returns false for non-Spannable text or when no movement method is set; the superclass touch
    // handling is never invoked.
    return if (spannableText is Spannable) {
      run { getMovementMethod()?.onTouchEvent(widget, spannableText, event) ?: false }
    } else false
  }

  override fun onUrlClick(url: String) {
    linkClickListener?.onUrlLinkClicked(url)
  }

  override fun onUrlAction(url: String) {
    linkClickListener?.onUrlLinkLongClicked(url)
  }

  interface OnLinkClickListener {
    fun onUrlLinkClicked(url: String)
    fun onUrlLinkLongClicked(url: String)
  }
}
