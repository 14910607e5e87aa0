/*
 * Runs the OTP-plus-KYC step of opening the in-house wallet. applyArguments must run before
 * onViewCreated, which reads the request, checksum and KYC info. On view creation the fragment
 * sends the OTP, keeps the validate token from the send result, and passes that token with the
 * typed OTP and the KYC info to validation. Each step goes to the host found on attach, and the
 * progress bar follows the Loading state of both calls.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.Response
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.databinding.FragmentWalletVerifyCredentialBinding
import o.OnboardingListener
import o.OnboardingStep
import shared.argument

/**
 * The wallet onboarding's first screen (CardFragmentFactory.createWalletFragment): the OTP sent to the customer's phone,
 * validated with the customer's KYC, opens the in-house wallet, whose details go to the host (ShowWalletDetails). A
 * refused OTP or KYC is shown on the field; an OTP that can't be sent ends the flow (Unknown).
 */
internal class WalletKycFragment : BaseFragment<FragmentWalletVerifyCredentialBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletVerifyCredentialBinding =
        FragmentWalletVerifyCredentialBinding::inflate

    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    private var walletInfo: DreamXWalletInfo? by argument("dreamx_wallet_info")
    /**
     * Empty until an OTP send completes; verify passes whatever it holds at the time of the tap.
     */
    private var validateToken: String by argument("validate_token", "")

    private var listener: OnboardingListener? = null

    fun applyArguments(base64Request: String, checksum: String, walletInfo: DreamXWalletInfo) {
        this.base64Request = base64Request
        this.checksum = checksum
        this.walletInfo = walletInfo
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that isn't an OnboardingListener leaves this null, and every step sent to it is
        // dropped.
        listener = context as? OnboardingListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val phone = base64Request.asAuthModel().customer.phone.orEmpty()
        binding.tvPayLaterTitle.text = phone
        binding.btnResend.setOnClickListener { sendOtp(phone, true) }
        binding.btnVerify.setOnClickListener { verify(binding.tilOtp.editText?.text.toString()) }
        // The first send happens only when no token is held yet. Resend passes true; this
        // automatic send passes false.
        if (validateToken.isEmpty()) sendOtp(phone, false)
    }

    private fun sendOtp(phone: String, resend: Boolean) {
        AlraLin.getWallet().sendOtp(phone, base64Request, checksum, Wallet.ALRALIN, { response ->
            when (response) {
                is Response.Complete -> {
                    // This is the token the later verify call needs; a verify tapped before a send
                    // completes sends the empty token.
                    validateToken = response.data.validateToken
                    binding.progressBar.visibility = View.INVISIBLE
                }
                is Response.Error -> listener?.onOnboardingStep(OnboardingStep.Unknown)
                Response.Loading -> binding.progressBar.visibility = View.VISIBLE
            }
        }, resend)
    }

    private fun verify(otp: String) {
        // Without the KYC info, tapping verify does nothing.
        val info = walletInfo ?: return
        AlraLin.getWallet().verifyOtpWithKyc(base64Request, checksum, Wallet.ALRALIN, otp, validateToken, info) { response ->
            when (response) {
                is Response.Complete -> listener?.onOnboardingStep(OnboardingStep.ShowWalletDetails(response.data))
                is Response.Error -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    // The refusal's message shows on the OTP field; a null message clears the
                    // field's error.
                    binding.tilOtp.error = response.throwable.message
                }
                Response.Loading -> binding.progressBar.visibility = View.VISIBLE
            }
        }
    }
}
