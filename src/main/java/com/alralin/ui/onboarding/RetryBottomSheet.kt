/*
 * Shows a bottom sheet offering to try again or cancel. The sheet keeps no result of its own: a
 * retry tap is passed to the parent fragment when that parent implements RetryListener. Analytics
 * calls are made when the view appears and when retry is tapped, using an AuthModel built from the
 * "base64_request" argument.
 */
package com.alralin.ui.onboarding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import o.WalletAnalytics
import com.lib.dreampay.R
import o.RetryBottomSheetBinding
import o.RetryListener
import shared.argument as stringArgument

/**
 * RetryBottomSheet is a dialog fragment responsible to show "Try again" when wallet creation fails.
 * Hosted in CreatingWalletFragment container.
 */
internal class RetryBottomSheet : BottomSheetDialogFragment() {
    private val base64RequestDelegate = stringArgument("base64_request", "")
    private var base64Request: String by base64RequestDelegate
    private var retryListener: RetryListener? = null
    /**
     * Parsed lazily on first use, after the fragment's arguments are in place; both analytics
     * calls share this one instance.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    private lateinit var binding: RetryBottomSheetBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the parent does not implement RetryListener, retryListener stays null and a retry tap
        // only logs analytics.
        if (parentFragment is RetryListener) {
            retryListener = parentFragment as? RetryListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        setStyle(
            STYLE_NORMAL,
            R.style.AlraLin_OnboardingTheme,
        )
        // Turning off hiding stops the user from swiping the sheet away, adding to the
        // non-cancelable dialog settings above.
        return dialog.apply {
            (this as? BottomSheetDialog)?.behavior?.isHideable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // setupClicks reads this binding, so onViewCreated must run after this assignment.
        binding = RetryBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
        WalletAnalytics.INSTANCE.logCreateWalletOnboardingStatusLanded(authModel, false, null, false, "create_wallet", null, null, null, null)
    }

    private fun setupClicks() {
        binding.retryButton.setOnClickListener {
            // Retry does not dismiss the sheet. The listener is notified first, and then the tap
            // is logged.
            retryListener?.onRetry()
            WalletAnalytics.INSTANCE.logCreateWalletOnboardingStatusInteracted(authModel, false, "Try again", null, false, null, null, null, null)
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
