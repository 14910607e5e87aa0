package com.alralin.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.nonui.AlraLin
import com.alralin.ui.ViewBindingFragment
import o.WalletAnalytics
import o.CardFragmentFactory
import o.FragmentCreatingWalletBinding
import o.OnboardingEvent
import o.OnboardingListener
import com.lib.dreampay.R
import o.RetryListener
import o.ScreenArguments
import shared.argument as booleanArgument
import shared.argument as nullableArgument
import shared.argument as stringArgument

/**
 * CreatingWalletFragment is responsible to create wallet for the user.
 * JIT flow: Shows the available amount label and the JIT amount row.
 * Non-JIT flow: Shows the wallet balance label and hides the JIT amount row.
 */
internal class CreatingWalletFragment : ViewBindingFragment<FragmentCreatingWalletBinding>(),
    RetryListener {

    /**
     * Notified about wallet creation success or retry.
     */
    private var listener: OnboardingListener? = null
    /**
     * The four delegates back the screen inputs. They are read in onViewCreated and the request
     * callbacks, so updateArguments must run before the view is created.
     */
    private val base64RequestDelegate = stringArgument("base64_request", "")
    private var base64Request: String by base64RequestDelegate
    private val checksumDelegate = stringArgument("checksum", "")
    private var checksum: String by checksumDelegate
    private val walletDetailsDelegate =
        nullableArgument<WalletDetails>("wallet_details")
    private var walletDetails: WalletDetails? by walletDetailsDelegate
    private val isJitDelegate = booleanArgument("is_jit", false)
    private var isJit: Boolean by isJitDelegate

    /**
     * Inflates the view binding using the [FragmentCreatingWalletBinding] layout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) ->
        FragmentCreatingWalletBinding = FragmentCreatingWalletBinding::inflate

    /**
     * Events reach the host only if the attaching context implements OnboardingListener. Otherwise
     * the listener stays null and every onEvent call is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener) {
            listener = context
        }
    }

    /**
     * Applies the given screen arguments to this fragment.
     */
    fun updateArguments(arguments: ScreenArguments.CreatingWallet) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        walletDetails = arguments.walletDetails
        isJit = arguments.isJit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This screen always reports isJitPostedWallet as false, whatever the value of isJit.
        WalletAnalytics.INSTANCE.logCreatingWalletScreenLanded(base64Request.asAuthModel(), false)
        updateLabels()
        // This runs on every onViewCreated, so a recreated view sends a new order request.
        autoOrderWallet()
    }

    /**
     * Updates the labels and layout based on the JIT flow:
     * JIT flow: Shows the available amount label and the JIT amount row.
     * Non-JIT flow: Shows the wallet balance label and hides the JIT amount row.
     * The loading message differs per flow.
     */
    private fun updateLabels() {
        if (isJit) {
            binding.tvWalletBalance.text = getString(R.string.dpay_available_amount)
            binding.groupJitLoading.visibility = View.VISIBLE
            binding.tvLoading.text = getString(R.string.dpay_jit_loading_message)
        } else {
            binding.tvWalletBalance.text = getString(R.string.dpay_wallet_balance)
            binding.groupJitLoading.visibility = View.GONE
            binding.tvLoading.text = getString(R.string.dpay_non_jit_loading_message)
        }
    }

    /**
     * Calls auto order wallet request to create wallet.
     */
    private fun autoOrderWallet() {
        // The Complete branch never hides the progress bar or the loading message. They stay
        // visible through the details fetch until the host reacts to WalletCreated.
        AlraLin.getWallet()
            .autoOrder(
                base64Request,
                checksum,
                Wallet.ALRALIN,
                WalletOrderType.CREDIT
            ) { response ->
                when (response) {
                    is Response.Complete -> {
                        // response.data is expected to be a PaymentResult, and the cast throws for
                        // any other type.
                        fetchWalletDetails(response.data as PaymentResult)
                    }
                    is Response.Error -> {
                        binding.ivLoading.visibility = View.GONE
                        binding.tvLoading.visibility = View.GONE
                        showRetrySheet()
                    }
                    Response.Loading -> {
                        binding.ivLoading.visibility = View.VISIBLE
                        binding.tvLoading.visibility = View.VISIBLE
                    }
                }
            }
    }

    /**
     * Calls fetch wallet details request
     */
    private fun fetchWalletDetails(result: PaymentResult) {
        AlraLin.getWallet()
            .fetchWalletDetails(
                base64Request,
                checksum,
                Wallet.ALRALIN
            ) { response ->
                when (response) {
                    is Response.Complete -> {
                        // The order has already succeeded at this point, so creation is reported
                        // whether or not the details fetch succeeds.
                        notifyWalletCreated(result, response.data as WalletDetails)
                    }
                    is Response.Error -> {
                        //  On Wallet Details failure notify the listener without wallet details
                        notifyWalletCreated(result, null)
                    }
                    // Progress is already shown from the order step, so Loading needs no handling
                    // here.
                    Response.Loading -> {
                    }
                }
            }
    }

    private fun notifyWalletCreated(result: PaymentResult, details: WalletDetails?) {
        // The meta map always comes from the argument details. If the argument is null, the
        // fetched map is overwritten with null. If the fetch failed, nothing is copied.
        details?.walletMetaMapDetails = walletDetails?.walletMetaMapDetails
        listener?.onEvent(OnboardingEvent.WalletCreated(result, details))
    }

    private fun showRetrySheet() {
        // A repeated Error while a sheet is open, or one arriving while the activity is finishing
        // or destroyed, shows nothing.
        if (canShowRetrySheet().not()) {
            return
        }
        // Showing through childFragmentManager makes this fragment the sheet's parentFragment, and
        // that is how the sheet finds its RetryListener.
        val bottomSheet = CardFragmentFactory.newRetrySheet(base64Request)
        bottomSheet.show(childFragmentManager, "RetryBottomSheet")
    }

    private fun canShowRetrySheet(): Boolean {
        val activity = activity ?: return false
        // The tag must match the one passed to show.
        return childFragmentManager.findFragmentByTag("RetryBottomSheet") == null &&
            !activity.isFinishing &&
            !activity.isDestroyed
    }

    /**
     * Callback when user taps retry inside [RetryBottomSheet].
     * Forwards the retry event to the activity through [OnboardingListener].
     */
    override fun onRetry() {
        // This fragment does not reorder by itself. The host decides how to retry.
        listener?.onEvent(OnboardingEvent.Retry)
    }
}
