/*
 * Shows a card-saving consent notice with an optional checkbox and a tappable trailing link, set
 * up from a ConsentData and the current card flow. Every constructor runs inflateLayout, which
 * leaves the widget hidden. setConsentData then sets visibility, preselects the checkbox, builds
 * the message and applies colours, in that order. Checkbox taps and link taps are both reported
 * through the one KnowMoreListener given to setOnKnowMoreTextClickListener; while none is set,
 * both events are dropped.
 */
package com.alralin.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.isValidColor
import com.google.android.material.checkbox.MaterialCheckBox

import core.R

class CardConsentView : ConstraintLayout {

    private lateinit var tvConsentMessage: TextView
    private lateinit var cbConsentBox: MaterialCheckBox
    private lateinit var parentView: View
    /**
     * Receives both checkbox and link events and stays null until setOnKnowMoreTextClickListener
     * is called, so the safe calls drop every event before that.
     */
    private var listener: KnowMoreListener? = null

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflateLayout(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        inflateLayout(context)
    }

    fun inflateLayout(context: Context) {
        // The layout is attached directly to this view, so the lookups below search this widget's
        // own children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_card_consent, this, true)
        parentView = view.findViewById(R.id.clConsentParent)
        cbConsentBox = view.findViewById(R.id.cbSaveCardConsent)
        tvConsentMessage = view.findViewById(R.id.tvConsentMessage)
        // Without this movement method the ClickableSpan added in applyMessage would be drawn but
        // would not receive taps.
        tvConsentMessage.movementMethod = LinkMovementMethod.getInstance()
        // Starts hidden, so nothing shows until setConsentData decides what to display.
        visibility = View.GONE
        cbConsentBox.setOnClickListener { onConsentBoxClick() }
    }


    private fun onConsentBoxClick() {
        // Runs from the click listener, so it reports the state after the tap; setCheckBox changes
        // the state without reaching this callback.
        listener?.onConsentChanged(cbConsentBox.isChecked)
    }

    fun isConsentChecked() = cbConsentBox.isChecked

    fun setCheckBox(checked: Boolean) {
        cbConsentBox.isChecked = checked
    }

    /**
     * A type other than NONE shows the widget, with the checkbox only for EXPLICIT outside
     * ADD_CARD. NONE hides it for SAVED_CARD and otherwise shows it without a checkbox.
     * applyMessage runs afterwards and can still hide it when no message results; for example,
     * NONE with SAVED_CARD builds an empty message.
     */
    fun setConsentData(consentData: ConsentData, flow: CardConsentFlowEnum) {
        //Apply consent Type
        if (consentData.consentType != ConsentType.NONE) {
            visibility = VISIBLE
            if (consentData.consentType == ConsentType.EXPLICIT && flow != CardConsentFlowEnum.ADD_CARD) {
                cbConsentBox.visibility = VISIBLE
            } else {
                cbConsentBox.visibility = GONE
            }
        } else if (flow == CardConsentFlowEnum.SAVED_CARD) {
            visibility = GONE
        } else {
            cbConsentBox.visibility = GONE
            visibility = VISIBLE
        }

        //Apply pre Select consent
        setCheckBox(consentData.preSelectConsent)

        //Apply Consent Message
        applyMessage(consentData, flow)

        //Apply View Colors
        val backgroundColor = consentData?.backgroundColor ?: ""
        val textColor = consentData?.textColor ?: ""
        // Missing colours become empty strings, and applyColors ignores them unless they validate.
        applyColors(backgroundColor, textColor)
        invalidate()
    }

    /**
     * Nothing is applied unless both colours validate, so a valid background with an invalid text
     * colour leaves both at their defaults. The background is only tinted when the parent's
     * drawable is a GradientDrawable.
     */
    private fun applyColors(backgroundColor: String, textColor: String) {
        if (backgroundColor.isValidColor() && textColor.isValidColor()) {
            (parentView.background as? GradientDrawable)?.apply {
                setColor(Color.parseColor(backgroundColor))
            }
            tvConsentMessage.setTextColor(Color.parseColor(textColor))
        }
    }

    /**
     * For NONE, the message is disableMessage for ADD_CARD, consentMessage for ADD_CARD_AND_PAY
     * and nothing for other flows. Any other type uses consentMessage when it is not empty. An
     * empty result hides the whole widget.
     */
    private fun applyMessage(consentData: ConsentData, consentFlow: CardConsentFlowEnum) {
        val defaultMessageBuilder = StringBuilder()
        if (consentData.consentType == ConsentType.NONE) {
            when (consentFlow) {
                CardConsentFlowEnum.ADD_CARD -> defaultMessageBuilder.append(consentData.disableMessage)
                CardConsentFlowEnum.ADD_CARD_AND_PAY -> {
                    defaultMessageBuilder.append(consentData.consentMessage)
                }
                CardConsentFlowEnum.SAVED_CARD -> {

                }
                else -> {

                }
            }
        } else if (consentData.consentMessage.isNullOrEmpty().not()) {
            defaultMessageBuilder.append(consentData.consentMessage)
        }

        if (defaultMessageBuilder.isNotEmpty()) {
            //Set Know More Link if Available
            var link = ""
            if (consentData.tokenisationKnowMoreData != null) {
                link = resources.getString(R.string.dpay_know_more)
                // The link follows a line break and is followed by one space, so it fills the
                // link.length characters just before the final character.
                defaultMessageBuilder.append("\n").append("$link ")
            }

            //Create Content String with Link and Consent String
            var content = defaultMessageBuilder.toString()

            //Set Note Str Bold If Type is None
            val consentMessageSpannableStringBuilder = if (consentData.consentType == ConsentType.NONE) {
                content = "${resources.getString(R.string.dpay_note_str)} $content"
                SpannableStringBuilder(content).apply {
                    // Bolds the first five characters of the prefixed text.
                    setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                SpannableStringBuilder(content)
            }

            //If Consent Statement has know more link then make the link at the end of content clickable
            if (link.isNotEmpty()) {
                //Behaviour click
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        listener?.onKnowMoreClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Runs after super, so a valid consent text colour replaces the default link
                        // colour.
                        val linkColor = consentData?.textColor ?: ""
                        if (linkColor.isValidColor()) {
                            ds.color = Color.parseColor(linkColor)
                        }
                        ds.isUnderlineText = true
                    }

                }.also {
                    // The offsets come from the final content, after any prefix, so they still
                    // cover the link. Example: content of length 50 with a 10-character link gives
                    // 39 to 49, which is the link without its trailing space.
                    consentMessageSpannableStringBuilder.setSpan(
                        it,
                        content.length - 1 - link.length,
                        content.length - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                //Add Text Style
                val styleSpan =
                    UnderlineSpan()
                consentMessageSpannableStringBuilder.apply {
                    // Underlines the same range as the clickable span.
                    setSpan(styleSpan, content.length - 1 - link.length, content.length - 1, 0)
                }
            }

            //Set Span String Builder to Message View
            tvConsentMessage.text = consentMessageSpannableStringBuilder

        } else {
            // No message was built, so the widget is hidden even if setConsentData made it
            // visible.
            visibility = GONE
        }
    }

    /**
     * Returns the widget to its inflated state, hidden and unchecked with the checkbox hidden,
     * without notifying the listener.
     */
    fun reset() {
        visibility = View.GONE
        cbConsentBox.isChecked = false
        cbConsentBox.visibility = View.GONE
    }

    fun setOnKnowMoreTextClickListener(listener: KnowMoreListener) {
        this.listener = listener
    }

    interface KnowMoreListener {
        fun onKnowMoreClick()
        fun onConsentChanged(isChecked: Boolean)
    }
}
