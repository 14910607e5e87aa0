/*
 * Builds a social info dialog from optional title, message, button texts and icon. Each button
 * with null or empty text is hidden. A click on any view it listens to notifies the listener for
 * positive, negative or cross and then always dismisses the dialog.
 */
package app

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.app.dream11.R

class SocialInfoDialog(
		context: Context,
		private val listener: Listener?,
		titleText: CharSequence? = null,
		messageText: CharSequence? = null,
		positiveBtnText: CharSequence? = null,
		negBtnText: CharSequence? = null,
		neutralText: CharSequence? = null,
		drawableIcon: Int? = null,
		isCrossBtnVisible: Boolean = false) : SocialDialogBase(context, R.style.SocialInfoDialog), View.OnClickListener {

	init {
		val layoutInflater = LayoutInflater.from(context)
		// When binding yields null, no content view is set and no click listeners are attached.
		val binding = DataBindingUtil.inflate<DialogSocialInfoBinding>(layoutInflater, R.layout.dialog_social_info, null, false)
		binding?.let {
			setContentView(it.root)
			it.titleView.text = titleText
			it.crossButton.isVisible = isCrossBtnVisible
			it.crossButton.setOnClickListener(this)
			if (neutralText != null) {
				it.neutralButton.text = neutralText
			}
			it.neutralButton.isVisible = neutralText != null
			it.messageView.text = messageText
			// Link spans inside a `Spannable` message only respond to taps once
			// `LinkMovementMethod` is set.
			if (messageText is Spannable) {
				it.messageView.movementMethod = LinkMovementMethod.getInstance()
			}

			it.positiveButton.text = positiveBtnText
			if (positiveBtnText.isNullOrEmpty())
				it.positiveButton.visibility = View.GONE
			it.negativeButton.text = negBtnText
			if (negBtnText.isNullOrEmpty())
				it.negativeButton.visibility = View.GONE
			// The icon is shown only when a resource id is given; otherwise it takes up no space.
			if (drawableIcon != null) {
				it.iconView.setImageResource(drawableIcon)
				it.iconView.visibility = View.VISIBLE
			} else {
				it.iconView.visibility = View.GONE
			}
			it.positiveButton.setOnClickListener(this)
			it.negativeButton.setOnClickListener(this)
			it.neutralButton.setOnClickListener(this)
		}
	}

	/**
	 * Clicks on the neutral button, or on any unlisted id, reach no listener method but still
	 * dismiss the dialog.
	 */
	override fun onClick(view: View?) {
		listener?.let {
			when (view?.id) {
				R.id.positive_button -> it.onPositiveButtonClicked()
				R.id.negative_button -> it.onNegativeButtonClicked()
				R.id.cross_button -> it.onCrossButtonClicked()
			}
		}
		dismiss()
	}

	interface Listener {
		fun onPositiveButtonClicked()
		fun onNegativeButtonClicked()
		fun onCrossButtonClicked()
	}
}
