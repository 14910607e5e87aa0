/*
 * Builds the display state for an admin template message card from an AdminMessageTemplate. Title,
 * subtitle and icon URL are copied from the template at construction, and init turns the CTA text
 * into a spanned CharSequence. The shouldShow getters decide visibility from whether each value is
 * null or empty, and the margin getters read them to pick a spacing. The background getters switch
 * drawables on isAutomaticContestAdminMessage. A tap on the CTA passes the CTA path to
 * onClickListener.
 */
package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11Pro.R
import common.ResourceProvider
import common.SpanBuilder
import common.TextHelper
import common.TextSpanConfig

class AdminMessageTemplateVM(private val resourceProvider: ResourceProvider,
                             val isAutomaticContestAdminMessage: Boolean = false,
                             val adminMessageTemplate: AdminMessageTemplate,
                             private val onClickListener: (String) -> Unit) :
        BaseObservable() {
    var title: String? = adminMessageTemplate.title
    var subtitle: String? = adminMessageTemplate.subtitle
    var cta: CharSequence? = null
    var iconUrl: String? = adminMessageTemplate.icon
    /**
     * If the template has no CTA, or its path is null, the tap calls nothing.
     */
    val onCtaClicked: () -> Unit = {
        adminMessageTemplate.cta?.let { cta ->
            if (cta.path != null) {
                onClickListener(cta.path)
            }
        }
    }

    init {
        // cta stays null when the template has no CTA, which makes shouldShowCta false. The span
        // covers the whole text, from index 0 to its length.
        adminMessageTemplate.cta?.let {
            cta = resourceProvider.applySpans(it.text,
                    SpanBuilder.build(TextSpanConfig(it.text, 0, it.text.length, null, null, null, true)))
        }
    }


    /**
     * Reads iconUrl on each call, so a later change to iconUrl changes the margin the next time
     * this is called.
     */
    fun getTitleTopMargin(): Float {
        if (shouldShowIcon)
            return resourceProvider.getDimension(2131165383)
        return resourceProvider.getDimension(2131165379)
    }

    /**
     * Uses the first dimension only when an icon is shown and the title is hidden. For example,
     * with an icon and a null title it returns the first value, and with both an icon and a title
     * it returns the second.
     */
    fun getSubtitleTopMargin(): Float {
        if (shouldShowIcon && !shouldShowTitle)
            return resourceProvider.getDimension(2131165383)
        return resourceProvider.getDimension(2131165379)
    }

    val shouldShowIcon: Boolean
        get() = iconUrl?.let { !TextHelper.isEmpty(it) } ?: false

    fun getBackground(): Drawable? = if (isAutomaticContestAdminMessage)
        resourceProvider.getDrawable(R.drawable.rounded_corner_8dp_solid_border_colour_highlightlightest)
    else resourceProvider.getDrawable(R.drawable.solid_brand_color_10_border_brad_color_20_8dp_radius)

    fun getInfoIconBackground(): Drawable? = if (isAutomaticContestAdminMessage)
        resourceProvider.getDrawable(R.drawable.solid_yellow_color_10_circle)
    else resourceProvider.getDrawable(R.drawable.solid_brand_color_10_circle)

    val shouldShowTitle: Boolean
        get() = title?.let { !TextHelper.isEmpty(it) } ?: false
    val shouldShowSubtitle: Boolean
        get() = subtitle?.let { !TextHelper.isEmpty(it) } ?: false
    val shouldShowCta: Boolean
        get() = cta != null && (cta?.let { !TextHelper.isEmpty(it) } ?: false)
}
