/*
 * Shows a promo code beside a copy button. Its one click handler copies the code's text to the
 * system clipboard under the component's id as label, relabels the button and reports the
 * component to onCopied. Nothing blocks later taps: each one copies again and calls onCopied
 * again.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import common.R
import o.StoryPromoCodeComponent

/**
 * A story's promo-code layer: the code beside a copy button. A tap on the button puts the code on the clipboard, marks
 * the button copied and tells [onCopied].
 */
class PromoCodeLayerView(context: Context, val promoCode: StoryPromoCodeComponent, private val onCopied: (StoryPromoCodeComponent) -> Unit) :
    LinearLayout(context) {
    val code = TextView(context)
    val copyButton = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 8 dp in pixels, e.g. 16 px at density 2, used for every padding and gap in this layer.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.st_layer_background)
        code.text = promoCode.text
        code.setTextColor(0xFF000000.toInt())
        code.gravity = Gravity.CENTER
        // Width 0 with weight 1 gives the code all the row's width that the button leaves free.
        addView(code, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        copyButton.setText(R.string.st_copy_code)
        copyButton.setTextColor(0xFFFFFFFF.toInt())
        copyButton.setBackgroundResource(R.drawable.st_copy_button)
        copyButton.setPadding(padding, padding, padding, padding)
        copyButton.setOnClickListener { copy() }
        addView(copyButton)
    }

    private fun copy() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(promoCode.id, promoCode.text))
        // The button keeps this label from then on; nothing in this view sets it back.
        copyButton.setText(R.string.st_code_copied)
        onCopied(promoCode)
    }
}
