/*
 * Data binding adapter that lets layouts set urlLinkClickListener on a LinkableCustomTextView; a
 * null view is skipped.
 */
@file:JvmName("LinkableTextBindingAdapters")

package o

import androidx.databinding.BindingAdapter
import com.app.dream11.ui.LinkableCustomTextView

@BindingAdapter("urlLinkClickListener")
fun setUrlLinkClickListener(view: LinkableCustomTextView?, onLinkClickListener: LinkableCustomTextView.OnLinkClickListener) {
    view?.setOnLinkClickListener(onLinkClickListener)
}
