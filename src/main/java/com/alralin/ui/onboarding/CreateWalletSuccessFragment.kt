/*
 * Shows the screen that follows wallet creation. It has a total balance whose whole part is large
 * and bold and whose last three characters are small and regular, optional bonus and JIT balance
 * rows, and a horizontal list of the first section's benefit subsections. The data comes from four
 * argument-backed properties, which bindArguments can fill before the view is built. onViewCreated
 * binds the views first and then logs a landed analytics event. Every download control goes
 * through openStore, and the close button logs "Done" and passes a Destination to the host through
 * OnboardingListener.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Android
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingFragment
import com.alralin.ui.commons.CustomTypefaceSpan
import o.FragmentCreateWalletSuccessBinding
import shared.Destination
import o.OnboardingListener
import shared.OnboardingScreen
import shared.R
import shared.SubSectionAdapter
import o.WalletAnalytics
import shared.argument
import shared.argument as argumentOrDefault
import shared.dpToPx
import shared.firstSection
import shared.formatAmount
import shared.formatAmountText

class CreateWalletSuccessFragment : ViewBindingFragment<FragmentCreateWalletSuccessBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateWalletSuccessBinding =
        FragmentCreateWalletSuccessBinding::inflate

    /**
     * Set only when the attaching context implements OnboardingListener. While it is null, the
     * close button neither logs nor navigates.
     */
    private var activityListener: OnboardingListener? = null

    /**
     * Read and written through the argument delegate under these keys. Every binding and analytics
     * method below reads them, so they must hold their values before the view is created.
     */
    private var paymentResult: PaymentResult? by argument("payment_result")
    /**
     * Falls back to "" through the delegate's default, so authModel always has a string to decode.
     */
    private var base64Request: String by argumentOrDefault("base64_request", "")
    private var walletDetails: WalletDetails? by argument("wallet_details")
    private var dreamXWalletInfo: DreamXWalletInfo? by argument("dreamx_wallet_info")

    /**
     * Opened by openDownload whenever the server's Android download link is null or blank.
     */
    private var fallbackUrl = "https://downloads.example/android/wallet-prod-release.apk"

    /**
     * Decoded on first access, which is the first analytics call. Later writes to base64Request
     * are not picked up.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener) {
            activityListener = context
        }
    }

    /**
     * Overwrites all four argument-backed properties at once, including with nulls carried in
     * ScreenArguments.
     */
    fun bindArguments(arguments: OnboardingScreen.ScreenArguments) {
        paymentResult = arguments.paymentResult
        base64Request = arguments.base64Request
        walletDetails = arguments.walletDetails
        dreamXWalletInfo = arguments.dreamXWalletInfo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        val metaMapDetails = walletDetails?.walletMetaMapDetails
        val availableAmount = metaMapDetails?.availableAmount
        // With JIT the reported balance is always 0.0, whatever walletDetails holds.
        // trackWalletEvent applies the same rule.
        val balance: Double? = if (dreamXWalletInfo?.withJit == true) 0.0 else walletDetails?.balance
        val bonus = metaMapDetails?.bonus
        val withJit = dreamXWalletInfo?.withJit ?: false
        val d11WinningsAmount = dreamXWalletInfo?.d11Winnings
        val orderId = paymentResult?.orderId

        // "fetch_balance" is sent only when JIT is on and the server gave no balance. In every
        // other case the source is null.
        val source = if (withJit && walletDetails?.balance == null) "fetch_balance" else null

        WalletAnalytics.INSTANCE.logCreateWalletOnboardingStatusLanded(
            authModel,
            withJit,
            orderId,
            true,
            source,
            availableAmount,
            balance,
            d11WinningsAmount,
            bonus
        )
    }

    private fun setupViews() {
        // If either value is null, nothing is bound and no click listeners are attached, so every
        // button stays inert.
        val info = dreamXWalletInfo ?: return
        val details = walletDetails ?: return

        // With JIT the large total shows availableAmount, or 0.0 if that is missing. Otherwise it
        // shows details.balance, and a null there becomes 0.0 at the bindBalance call.
        val balance = if (info.withJit) {
            details.walletMetaMapDetails?.availableAmount ?: 0.0
        } else {
            details.balance
        }

        bindBalance(balance ?: 0.0)
        bindSections()

        binding.btnGetApp.setOnClickListener { openStore() }
        binding.clDownloadAppContainer.setOnClickListener { openStore() }
        binding.cvDxWalletCardContainer.setOnClickListener { openStore() }
        binding.downloadApp.downloadButton.setOnClickListener { openStore() }
        binding.ivCross.setOnClickListener {
            activityListener?.let {
                trackWalletEvent("Done")

                val result = paymentResult
                // JIT is checked before the payment result. For example, a JIT wallet that also
                // has an orderId still goes to Details, not Payment.
                when {
                    dreamXWalletInfo?.withJit == true -> {
                        it.onDestinationSelected(Destination.Details(details))
                    }

                    result != null -> {
                        it.onDestinationSelected(Destination.Payment(result))
                    }

                    else -> {
                        it.onDestinationSelected(Destination.Details(details))
                    }
                }
            }
        }
    }

    private fun bindSections() {
        // Only the section picked by firstSection is shown. The heading text is set to null when
        // there is no first section.
        val sections = walletDetails?.walletMetaMapDetails?.sections ?: return
        val firstSection = sections.firstSection()
        binding.benefitsHeading.text = firstSection?.heading
        firstSection?.subSections?.let {
            binding.benefitsList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.benefitsList.adapter = SubSectionAdapter(it)
        }
    }

    private fun bindBalance(balance: Double) {
        binding.tvTotalBalance.text = formatBalance(balance)
        val metaMap = walletDetails?.walletMetaMapDetails ?: return

        // A present bonus also swaps the download description to the JIT wording. A missing bonus
        // makes tvBonus invisible, so it keeps its layout space rather than collapsing.
        metaMap.bonus?.let {
            binding.tvBonus.isVisible = true
            binding.tvBonus.text = getString(R.string.dreamx_bonus, it.formatAmount(true, 2))
            binding.tvDownloadAppDescription.text = getString(R.string.dpay_download_app_description_jit)
        } ?: run {
            binding.tvBonus.isInvisible = true
        }

        dreamXWalletInfo?.let {
            // The JIT group shows a wallet balance fixed at 0.0. The winnings text is set only
            // when winningAmount is non-null; otherwise it keeps the layout's text.
            if (it.withJit) {
                binding.balanceInfoTitle.text = getString(R.string.wallet_balance_title_jit)
                binding.groupJitBalance.isVisible = true
                binding.tvWalletBalance.text = 0.0.formatAmount(true, 2)
                metaMap.winningAmount?.let {
                    binding.tvWinnings.text = it.formatAmount(true, 2)
                }
            }
        }
    }

    /**
     * Splits the text three characters from the end. For example, "1,234.50" has length 8, so 0..5
     * ("1,234") gets bold at 28dp and 5..8 (".50") gets regular at 16dp. A string shorter than 3
     * makes setSpan throw, and the catch then returns the unstyled text.
     */
    private fun formatBalance(balance: Double): SpannableStringBuilder {
        val amountStr = balance.formatAmountText(false, 2, 1)
        return try {
            // The last three characters (decimal part) get the regular, smaller font
            val spannable = SpannableStringBuilder(amountStr)
            val regular = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
            val bold = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)

            // A font that fails to load is skipped, so that part keeps the view's own typeface and
            // only the size span applies.
            regular?.let {
                spannable.setSpan(
                    CustomTypefaceSpan("", regular),
                    amountStr.length - 3,
                    amountStr.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            bold?.let {
                spannable.setSpan(
                    CustomTypefaceSpan("", bold),
                    0,
                    amountStr.length - 3,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            // AbsoluteSizeSpan with an int takes pixels, so the dp sizes are converted first.
            val paise = 16f.dpToPx(requireContext()).toInt()
            spannable.setSpan(
                AbsoluteSizeSpan(paise),
                amountStr.length - 3,
                amountStr.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            val rupees = 28f.dpToPx(requireContext()).toInt()
            spannable.setSpan(
                AbsoluteSizeSpan(rupees),
                0,
                amountStr.length - 3,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable
        } catch (exception: Exception) {
            SpannableStringBuilder(amountStr)
        }
    }

    private fun openStore() {
        val android = walletDetails?.walletMetaMapDetails?.download?.android

        val playStoreUrl = android?.store

        // This is based only on the URL being non-blank. If the Play intent then throws and the
        // download path runs, the event is still logged as "Play Store".
        val isPlayStore = !playStoreUrl.isNullOrBlank()

        // setPackage limits the intent to the Play Store app. If no activity can handle it,
        // startActivity throws and the catch opens the direct download instead.
        if (!playStoreUrl.isNullOrBlank()) {
            try {
                val playIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = playStoreUrl.toUri()
                    setPackage("com.android.vending")
                }
                startActivity(playIntent)
            } catch (e: Exception) {
                openDownload(android)
            }
        } else {
            openDownload(android)
        }

        trackWalletEvent(if (isPlayStore) "Play Store" else "Download")
    }

    private fun trackWalletEvent(eventName: String) {
        val metaMapDetails = walletDetails?.walletMetaMapDetails
        val availableAmount = metaMapDetails?.availableAmount
        // Mirrors onViewCreated's rule, so landed and interacted events report the same balance
        // for JIT wallets.
        val balance: Double? = if (dreamXWalletInfo?.withJit == true) 0.0 else walletDetails?.balance
        val bonus = metaMapDetails?.bonus
        val withJit = dreamXWalletInfo?.withJit ?: false
        
        WalletAnalytics.INSTANCE.logCreateWalletOnboardingStatusInteracted(
            authModel,
            withJit,
            eventName,
            paymentResult?.orderId,
            true,
            availableAmount,
            balance,
            dreamXWalletInfo?.d11Winnings,
            bonus
        )
    }

    private fun openDownload(android: Android?) {
        val downloadUrl = android?.download
        // A null Android entry, or a null or blank download link, both lead to fallbackUrl.
        val target = if (!downloadUrl.isNullOrBlank()) downloadUrl else fallbackUrl
        val intent = Intent(Intent.ACTION_VIEW, target.toUri())
        startActivity(intent)
    }
}
