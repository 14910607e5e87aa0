/*
 * Hosts the wallet onboarding flow inside one fragment container, reading the encoded request, its
 * checksum and the wallet info from the launch intent. Fragments report progress through
 * onOnboardingStep, which swaps the container's fragment, shows or hides a loading sheet, or
 * finishes the activity with a complete or error result. The wallet info gates every screen change
 * made by showInitialFragment and showWallet, so without it those calls add nothing. Back press
 * cancels the flow except while the success screen is showing.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingActivity
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import o.ActivityWalletOnboardingBinding
import o.CardFragmentFactory
import o.OnboardingListener
import o.OnboardingStep
import com.lib.dreampay.R

internal class WalletOnboardingActivity : ViewBindingActivity<ActivityWalletOnboardingBinding>(), OnboardingListener {

    override val bindingInflater: (LayoutInflater) -> ActivityWalletOnboardingBinding
        get() = ActivityWalletOnboardingBinding::inflate

    companion object {
        /**
         * Builds the launch intent; the extra keys used here must match the ones read by the lazy
         * properties below.
         */
        fun createIntent(context: Context, base64Request: String, checksum: String,
                         dreamXWalletInfo: DreamXWalletInfo): Intent {
            return Intent(context, WalletOnboardingActivity::class.java).apply {
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("dreamx_wallet_info", dreamXWalletInfo)
            }
        }
    }

    private val base64Request: String by lazy {
        // A missing extra becomes an empty string, so fragments always receive a non-null request.
        intent.extras?.getString("base64_request", null) ?: ""
    }

    private val checksum: String by lazy {
        intent.extras?.getString("checksum", null) ?: ""
    }

    private val dreamXWalletInfo: DreamXWalletInfo? by lazy {
        // The safe cast yields null when the extra is absent or of another type, and that null
        // later blocks every wallet screen.
        intent.extras?.getSerializable("dreamx_wallet_info") as? DreamXWalletInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<ViewBindingActivity>.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the previous fragment, so the first screen
        // is added only on a fresh start.
        if (savedInstanceState == null) showInitialFragment()
    }

    private fun showInitialFragment() {
        // If wallet info is null, no fragment is committed and the container stays empty.
        dreamXWalletInfo?.let { walletInfo ->
            val fragment = CardFragmentFactory.createWalletFragment(base64Request, checksum, walletInfo)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    override fun onOnboardingStep(onboardingStep: OnboardingStep) {
        when(onboardingStep) {
            is OnboardingStep.ShowWalletDetails -> {

                // With JIT enabled, the details screen is skipped and the success screen is shown
                // directly with no payment result. Otherwise the details fragment is created; in
                // this branch the JIT flag passed to it evaluates to false.
                if (dreamXWalletInfo?.withJit == true) showWallet(onboardingStep.details)
                else {
                    val fragmentTransaction = supportFragmentManager.beginTransaction().apply {
                        replace(R.id.fragment_container, CardFragmentFactory.createWalletDetailsFragment(
                            base64Request, checksum, onboardingStep.details, dreamXWalletInfo?.withJit ?: false))
                    }
                    fragmentTransaction.commit()
                }

            }

            is OnboardingStep.WalletCreated -> {
                // Unlike the JIT path above, this passes the payment result produced by wallet
                // creation to the success screen.
                showWallet(onboardingStep.details, onboardingStep.result)
            }

            is OnboardingStep.UserAcknowledged -> finishWithCompleteResult(onboardingStep.result)
            is OnboardingStep.Completed -> finishWithCompleteResult(onboardingStep.result)

            is OnboardingStep.Loading -> {
                // A new dialog instance is built even when hiding; only the showing branch uses
                // it.
                val fragment = CardFragmentFactory.createLoadingDialog(onboardingStep.title, onboardingStep.message)
                if (onboardingStep.isShowing) {
                    // The class name serves as the tag so the hide branch can find this sheet
                    // later; if none is found, hiding does nothing.
                    fragment.show(supportFragmentManager, LoadingBottomSheet::class.java.name)
                } else {
                    (supportFragmentManager
                        .findFragmentByTag(LoadingBottomSheet::class.java.name) as? LoadingBottomSheet)?.dismiss()
                }
            }

            OnboardingStep.Unknown -> {
                finishWithErrorResult(ErrorResult.unknown())
            }

            OnboardingStep.UserCancelled -> {
                finishWithErrorResult(ErrorResult.userCancelled())
            }

            OnboardingStep.Reload -> {
                // Replaces whatever the container holds with a fresh first screen, again only when
                // wallet info exists.
                showInitialFragment()
            }
        }
    }


    private fun showWallet(details: WalletDetails, result: PaymentResult? = null) {
        dreamXWalletInfo?.let { walletInfo ->
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container,
                    CardFragmentFactory.createSuccessFragment(base64Request, result, details, walletInfo))
            }.commit()
        }
    }


    // Back is ignored while the wallet-created screen is shown
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // The parent back handling is never called, so Back either does nothing or finishes with a
        // user-cancelled error.
        if (fragment !is CreateWalletSuccessFragment) {
            finishWithErrorResult(ErrorResult.userCancelled())
        }
    }
}
