/*
 * Hosts the wallet-linking flow in one container: first the credential form and, once an OTP is
 * sent, the verify step. Wallet, request, checksum and editability are read lazily from the intent
 * extras written by createIntent. The fragments call back through WalletListener, where a sent OTP
 * swaps in the verify step, a failure shows a message, and a linked wallet finishes the activity
 * with a complete result.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.BaseActivity
import com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding
import o.CardFragmentFactory
import core.LinkStep
import com.lib.dreampay.R
import o.TitleHolder as ToolbarLayoutBinding
import core.WalletListener
import o.MessageHelper

class WalletLinkActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), WalletListener {
  override val bindingInflater:
      (
      LayoutInflater
  ) -> ActivityPaytmLinkFlowBinding =
      ActivityPaytmLinkFlowBinding::inflate

  override fun titleHolder(): ToolbarLayoutBinding = binding.toolbarLayout

  /**
   * Missing extras fall back to an empty string or false, and the same values serve both steps.
   */
  private val base64Request: String by lazy {
    intent.extras?.getString("base64_request", null) ?: ""
  }

  private val checksum: String by lazy {
    intent.extras?.getString("checksum", null) ?: ""
  }

  private val credentialEditable: Boolean by lazy {
    intent.extras?.getBoolean("credential_editable", false) ?: false
  }

  /**
   * Unlike the other extras this has no fallback, so wallet_type must be present, as createIntent
   * always puts it.
   */
  private val wallet: Wallet by lazy {
    intent.extras?.getSerializable("wallet_type") as Wallet
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(binding.toolbarLayout.toolbar)
    setupActionBar()
    // The flow starts at the form step only on first creation; on recreation the fragment manager
    // restores the current step.
    if (savedInstanceState == null) {
      showFlow(LinkStep.Form(base64Request, checksum, credentialEditable))
    }
  }

  private fun showFlow(flow: LinkStep) {
    val fragment = when (flow) {
      is LinkStep.Form -> {
        CardFragmentFactory.createCredentialFragment(
            wallet,
            flow.base64Request,
            flow.checksum,
            flow.credentialEditable
        )
      }
      is LinkStep.Verify -> {
        // Only the verify step sets the title here; the form fragment sets its own title in
        // onViewCreated.
        showTitle("Verify OTP")
        // The verify fragment gets the activity's request and checksum, not the copies carried in
        // LinkStep.Verify.
        CardFragmentFactory.createVerifyFragment(
            wallet,
            base64Request,
            checksum,
            flow.mobileNumber,
            flow.validateToken
        )
      }
    }

    replaceFragment(fragment)
  }

  /**
   * No back stack entry is added, so system back leaves the activity instead of returning from
   * verify to the form.
   */
  private fun replaceFragment(f: Fragment) {
    supportFragmentManager
        .beginTransaction()
        .replace(R.id.fragment_container, f)
        .commit()
  }

  override fun onOtpSent(
    mobileNumber: String,
    validateToken: String
  ) {
    showFlow(
        LinkStep.Verify(
            base64Request,
            checksum,
            mobileNumber,
            validateToken
        )
    )
  }

  /**
   * The message is anchored on the window's content view, and the form stays shown so the user can
   * submit again.
   */
  override fun onOtpError() {
    val content = this.window.decorView.findViewById<View>(android.R.id.content)
    MessageHelper.showMessage(content, "", "Couldn't send OTP. Please try again.", false)
  }

  override fun onLinked(walletDetails: WalletDetails) {
    finishWithCompleteResult(walletDetails)
  }

  companion object {
    /**
     * The extra keys match the lazy readers above; wallet is stored as a Serializable enum and
     * read back with getSerializable.
     */
    fun createIntent(
      context: Context,
      wallet: Wallet,
      base64Request: String,
      checksum: String,
      credentialEditable: Boolean
    ): Intent {
      return Intent(context, WalletLinkActivity::class.java).apply {
        putExtra("wallet_type", wallet)
        putExtra("base64_request", base64Request)
        putExtra("checksum", checksum)
        putExtra("credential_editable", credentialEditable)
      }
    }
  }
}
