/*
 * Hosts one wallet step, either linking a wallet account or charging it, and hands the outcome
 * back to the caller. startWallet picks a WalletSession implementation from the wallet extra. It
 * then starts that session's link or charge flow with a listener that shows the progress bar while
 * loading and finishes with the details, payment result or error. Activity results are forwarded
 * to the session when it implements ActivityResultHandler, and the session is released in
 * onDestroy. A missing session or an unrecognised flow ends the activity here without a result.
 */
package com.alralin.wallets

import app.PhonePeWalletProvider
import app.WalletSessionImpl
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.wallets.models.WalletFlow
import o.ActivityWalletBinding
import o.ActivityResultHandler
import o.AlraLinSession
import o.PaytmSession
import o.WalletDetailsSource
import o.WalletSession

class WalletActivity : Activity() {

	companion object {

		/**
		 * Nullable offer tags are copied into an ArrayList so they can travel as a string array
		 * list extra; a null list stays null.
		 */
		fun newIntent(
			context: Context,
			base64Request: String,
			checksum: String,
			flow: WalletFlow,
			wallet: Wallet,
			offerTags: List<String>?,
			url: String?,
			walletBalance: Double?
		): Intent {
			return Intent(context, WalletActivity::class.java).apply {
				putExtra("flow", flow)
				putExtra("base64_request", base64Request)
				putExtra("checksum", checksum)
				putExtra("wallet_type", wallet)
				putExtra("url", url)
				// A nullable Double is stored as a boxed value, which is why walletBalance reads
				// it back with getSerializableExtra.
				putExtra("wallet_balance", walletBalance)
				putStringArrayListExtra("offer_tags", offerTags?.let { ArrayList(it) })
			}
		}

	}

	// region Params

	private val flow by lazy { intent.getSerializableExtra("flow") as? WalletFlow ?: WalletFlow.NONE }
	private val base64Request by lazy { intent.extras?.getString("base64_request") ?: "" }
	private val checksum by lazy { intent.extras?.getString("checksum") ?: "" }
	private val wallet by lazy { intent.getSerializableExtra("wallet_type") as Wallet }
	private val offerTags by lazy { intent.extras?.getStringArrayList("offer_tags") }
	private val chargeUrl by lazy { intent.extras?.getString("url") }
	/**
	 * The safe cast turns an absent or non-Double extra into null.
	 */
	private val walletBalance by lazy { intent.getSerializableExtra("wallet_balance") as? Double }

	// endregion

	private lateinit var binding: ActivityWalletBinding
	private var walletSession: WalletSession? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityWalletBinding.inflate(layoutInflater)
		setContentView(binding.root)

		startWallet()
	}

	private fun startWallet() {
		// Wallets not listed here get no session. Both flows below then do nothing, and the check
		// at the end finishes the activity.
		walletSession = when (wallet) {
			Wallet.AMAZONPAY -> WalletDetailsSource(base64Request, checksum, offerTags, walletBalance)
			Wallet.PAYTM -> PaytmSession(base64Request, checksum, offerTags, walletBalance)
			Wallet.MOBIKWIK -> WalletSessionImpl(
				this,
				787,
				base64Request,
				checksum,
				chargeUrl,
				offerTags,
				walletBalance
			)

			Wallet.PHONEPE -> PhonePeWalletProvider(base64Request, checksum, offerTags, walletBalance)
			Wallet.ALRALIN -> AlraLinSession(
				this,
				1511,
				base64Request,
				checksum,
				offerTags,
				chargeUrl,
				walletBalance
			)
			else -> null
		}
		// Both listeners follow the same pattern: Loading shows the progress bar, while Complete
		// or Error hides it and then finishes with the matching result.
		when (flow) {
			WalletFlow.LINK_ACCOUNT -> {
				val flow = walletSession?.linkAccountFlow()
				// This local flow shadows the flow field, and a null session makes the safe call
				// skip the start.
				flow?.start(this, object : ResponseListener<WalletDetails> {
					override fun onEvent(response: Response<WalletDetails>) {
						when (response) {
							is Response.Complete -> {
								hideLoading()
								finishWithDetails(response.data as WalletDetails)
							}

							is Response.Error -> {
								hideLoading()
								finishWithError(response.throwable)
							}

							Response.Loading -> showLoading()
						}
					}
				})
			}

			WalletFlow.CHARGE -> {
				// Charge errors go through finishWithChargeError, which calls the same
				// finishWithErrorResult as finishWithError.
				val flow = walletSession?.chargeFlow()
				flow?.start(this, object : ResponseListener<PaymentResult> {
					override fun onEvent(response: Response<PaymentResult>) {
						when (response) {
							is Response.Complete -> {
								hideLoading()
								finishWithPayment(response.data as PaymentResult)
							}

							is Response.Error -> {
								hideLoading()
								finishWithChargeError(response.throwable)
							}

							Response.Loading -> showLoading()
						}
					}
				})
			}
			else -> finish()
		}

		// This check runs after the flow switch, so a null session finishes here even for
		// LINK_ACCOUNT or CHARGE, where the safe calls did nothing.
		if (walletSession == null) {
			finish()
		}
	}

	/**
	 * Results from screens that a session started from this activity reach the session only
	 * through this forwarding, and only if it implements ActivityResultHandler.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		(walletSession as? ActivityResultHandler)?.onActivityResult(this, requestCode, resultCode, data)
	}

	fun showLoading() {
		binding.progressBar.visibility = View.VISIBLE
	}

	fun hideLoading() {
		// INVISIBLE keeps the progress bar's layout space, unlike GONE.
		binding.progressBar.visibility = View.INVISIBLE
	}

	fun finishWithDetails(details: WalletDetails) {
		finishWithCompleteResult(details)
	}

	fun finishWithError(throwable: Throwable) {
		finishWithErrorResult(throwable)
	}

	fun finishWithPayment(paymentResult: PaymentResult) {
		finishWithCompleteResult(paymentResult)
	}

	fun finishWithChargeError(throwable: Throwable) {
		finishWithErrorResult(throwable)
	}

	/**
	 * Backing out reports a user-cancelled error result instead of finishing with no result.
	 */
	override fun onBackPressed() {
		finishWithErrorResult(ErrorResult.userCancelled())
	}

	override fun onDestroy() {
		// The session may be null when no wallet matched, and it is released before the base
		// teardown runs.
		walletSession?.release()
		super.onDestroy()
	}

}
