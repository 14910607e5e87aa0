/*
 * Shows a wallet-linking screen with the customer's phone number from the decoded request, and on
 * submit asks the wallet service to send an OTP to that number. Request, checksum, editability and
 * wallet arrive as fragment arguments, set through applyArguments, and the auth model is decoded
 * from the request on first use. OTP results go back to the host through WalletListener, and the
 * fragment only toggles its own progress bar.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding
import com.lib.dreampay.R
import o.ScreenArguments
import o.WalletAnalytics as WalletLinkTracker
import core.WalletListener
import shared.argument as fragmentArgument

class WalletCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {
  override val bindingInflater:
      (
      LayoutInflater,
      ViewGroup?,
      Boolean
  ) -> FragmentWalletCredentialInputBinding =
      FragmentWalletCredentialInputBinding::inflate

  /**
   * The keys match the intent extra keys that WalletLinkActivity uses.
   */
  private var base64Request by fragmentArgument("base64_request", "")
  private var checksum by fragmentArgument("checksum", "")
  private var isMobileNumberEditable by fragmentArgument("credential_editable", false)
  private var wallet by fragmentArgument("wallet_type", Wallet.PAYTM)
  /**
   * Decoded once on first access and cached, so base64Request must already hold its final value
   * before onViewCreated or sendOtp reads this.
   */
  private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

  private val walletName: String by lazy {
    when (wallet) {
      Wallet.AMAZONPAY -> "AmazonPay"
      Wallet.PAYTM -> "Paytm"
      Wallet.MOBIKWIK -> "MobiKwik"
      Wallet.PHONEPE -> "PhonePe"
      Wallet.ALRALIN -> "AlraLin"
    }
  }

  /**
   * Set only when the host context implements WalletListener; otherwise it stays null, the notify
   * helpers do nothing and OTP results are dropped.
   */
  private var listener: WalletListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is WalletListener) {
      listener = context
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    showTitle("Link Wallet")
    // Sent on every view creation, including recreation, with the enum constant's name such as
    // PAYTM rather than walletName.
    WalletLinkTracker.INSTANCE.onWalletOtpAutoRead(authModel, wallet.name)

    when (wallet) {
      Wallet.PAYTM -> {
        binding.logo.setImageResource(R.drawable.ic_paytm_logo)
      }
      Wallet.ALRALIN -> {
        binding.logo.setImageResource(R.drawable.alralin_red)
        // Only the AlraLin wallet hides the info banner.
        binding.infoBanner.visibility = View.GONE
      }
      Wallet.AMAZONPAY -> {
      }
      Wallet.PHONEPE -> {
        binding.logo.setImageResource(R.drawable.ic_phonepe_logo)
      }
      Wallet.MOBIKWIK -> {
        binding.logo.setImageResource(R.drawable.ic_mobikwik_logo)
      }
    }

    binding.linkText.text = getString(R.string.link_wallet_with, walletName)

    // sendOtp reads this same field again, so the number shown is the number the OTP goes to.
    binding.phoneText.text = authModel.customer.phone
    binding.descText.setText(R.string.account_link_desc)
    binding.backButton.setOnClickListener { finishHost() }
    binding.submitButton.setOnClickListener { sendOtp() }
  }

  private fun notifyOtpSent(
    mobileNumber: String,
    validateToken: String
  ) {
    listener?.onOtpSent(mobileNumber, validateToken)
  }

  private fun notifyOtpError() {
    listener?.onOtpError()
  }

  /**
   * Loading events show the progress bar, and Complete or Error hide it before the host is told.
   */
  private fun sendOtp() {
    val mobileNumber = authModel.customer.phone

    // With no phone in the auth model, the host gets the error callback directly and no request is
    // made.
    if (mobileNumber == null) {
      notifyOtpError()
      return
    }

    AlraLin.getWallet().sendOtp(
        mobileNumber, base64Request, checksum, wallet,
        object : ResponseListener<SendOtpResult> {
          override fun onEvent(response: Response<SendOtpResult>) {
            when (response) {
              is Response.Complete -> {
                // The host's onOtpSent replaces this fragment with the verify step, so progress is
                // hidden first.
                hideProgress()
                notifyOtpSent(
                    (response.data as SendOtpResult).mobileNumber,
                    (response.data as SendOtpResult).validateToken
                )
              }

              is Response.Error -> {
                hideProgress()
                notifyOtpError()
              }

              Response.Loading -> {
                showProgress()
              }
            }
          }
        },
        false
    )
  }

  private fun finishHost() {
    activity?.finish()
  }

  private fun showProgress() {
    binding.progressBar.visibility = View.VISIBLE
  }

  private fun hideProgress() {
    // INVISIBLE rather than GONE keeps the bar's space, so other views don't shift when progress
    // toggles.
    binding.progressBar.visibility = View.INVISIBLE
  }

  override fun onPause() {
    super.onPause()
    activity?.hideKeyboard()
  }

  /**
   * Call before the view is created, because authModel caches the decoded request on first read.
   */
  fun applyArguments(arguments: ScreenArguments.WalletCredentialInputFragmentArguments) {
    checksum = arguments.checksum
    isMobileNumberEditable = arguments.isMobileNumberEditable
    wallet = arguments.wallet
    base64Request = arguments.base64Request
  }
}
