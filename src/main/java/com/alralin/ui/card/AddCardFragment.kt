package com.alralin.ui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.Response
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.limitLength
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.alralin.ui.bottomsheets.TokenisationBottomSheet
import com.alralin.ui.widgets.CardConsentView
import com.alralin.widgets.DPayEditText
import com.lib.dreampay.R
import common.CardFocusListener
import fonts.AddCardFocusChangeListener
import o.AddCardClickListener
import o.ScreenArguments
import o.FragmentAddCardBinding
import shared.argument

/**
 * The card form of the card screen: the number (its BIN's limits, health and save consent come from the backend as it
 * is typed), validity (MM/YY) and CVV. Adding saves the card (ADD_CARD) or saves it and pays with it on the card page,
 * whose result the screen hands back (ADD_CARD_AND_PAY).
 */
internal class AddCardFragment : BaseFragment<FragmentAddCardBinding>(), DPayEditText.CardInputListener,
    CardConsentView.KnowMoreListener, TokenisationBottomSheet.OnTokenizationKnowMoreCtaClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddCardBinding =
        FragmentAddCardBinding::inflate

    private val base64Request: String by argument("base64_request", "")
    private val checksum: String by argument("checksum", "")
    private val consentFlow: CardConsentFlowEnum by argument("consent_flow", CardConsentFlowEnum.ADD_CARD)
    private val requestCode: Int by argument("req_code", -1)

    private var binInfo: BinInfo? = null
    private var isNumberValid = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardNumber.configure(this, base64Request, checksum, consentFlow == CardConsentFlowEnum.ADD_CARD)
        binding.cardNumber.onFocusChangeListener = CardFocusListener(this)
        binding.validityNumber.onFocusChangeListener = AddCardFocusChangeListener(this)
        binding.cvvNumber.onFocusChangeListener = AddCardFocusChangeListener(this)
        binding.saveCardConsentView.setOnKnowMoreTextClickListener(this)
        binding.btnAddCard.setOnClickListener(AddCardClickListener(this))
        binding.viewCardHealth.root.visibility = View.GONE
        updateButton()
    }

    override fun onValidityChanged(isValid: Boolean, isAmex: Boolean) {
        isNumberValid = isValid
        if (isValid) binding.cardNumberLayout.error = null
        updateButton()
    }

    override fun onBinInfo(result: BinInfo) {
        binInfo = result
        val message = result.health?.message
        binding.viewCardHealth.root.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.viewCardHealth.healthMessage.text = message
        binding.cvvNumber.limitLength(result.binMetaData.maxCvvLength)
        binding.saveCardConsentView.setConsentData(result.consentData, consentFlow)
        updateButton()
    }

    override fun onCardCleared() {
        binInfo = null
        binding.viewCardHealth.root.visibility = View.GONE
        binding.saveCardConsentView.reset()
        updateButton()
    }

    // A card whose bank is down and blocked can't be added
    private fun updateButton() {
        binding.btnAddCard.isEnabled = isNumberValid && binInfo?.shouldBlockPayment != true
    }

    override fun onKnowMoreClick() {
        val data = binInfo?.consentData ?: return
        val knowMore = data.tokenisationKnowMoreData ?: return
        showTokenisationSheet(knowMore.headerText, knowMore.longMessages, knowMore.bulletPointers, knowMore.imgSrc, false)
    }

    /** Taking the consent back where the backend enforces it asks again, on the enforced-consent sheet. */
    override fun onConsentChanged(isChecked: Boolean) {
        val data = binInfo?.consentData ?: return
        val enforce = data.tokenisationEnforceData
        if (!isChecked && enforce != null) {
            showTokenisationSheet(enforce.headerText, enforce.longMessages, enforce.bulletPointers, enforce.imgSrc, true)
        }
    }

    private fun showTokenisationSheet(header: String?, messages: List<String>?, bullets: List<String>?, icon: String?, enforced: Boolean) {
        TokenisationBottomSheet().apply {
            applyArguments(ScreenArguments.TokenisationBottomSheetArguments(header.orEmpty(), messages?.let { ArrayList(it) },
                bullets?.let { ArrayList(it) }, icon, binInfo?.consentData?.consentType ?: ConsentType.NONE, consentFlow, enforced))
        }.show(childFragmentManager, "tokenisation")
    }

    // The sheet's OK only acknowledges it: the consent stays as the user left it
    override fun onKnowMoreClick(isEnforcedTokenisation: Boolean) {
    }

    // The enforced-consent sheet's call to action gives the consent back
    override fun onCtaClick(isEnforcedTokenisation: Boolean) {
        if (isEnforcedTokenisation) binding.saveCardConsentView.setCheckBox(true)
    }

    /** The validity as month and full year, or null unless it is MM/YY with a month 1 to 12. */
    private fun expiry(): Pair<Int, Int>? {
        val digits = binding.validityNumber.text.toString().filter { it.isDigit() }
        val month = digits.take(2).toIntOrNull()
        if (digits.length != 4 || month == null || month !in 1..12) return null
        return month to 2000 + digits.takeLast(2).toInt()
    }

    private fun isCvvValid(): Boolean {
        val cvv = binding.cvvNumber.text.toString()
        val minLength = binInfo?.binMetaData?.minCvvLength?.takeIf { it > 0 } ?: 3
        return cvv.all { it.isDigit() } && cvv.length >= minLength
    }

    // Errors show on fields that hold text; an empty field is left alone until the card is added
    private fun checkFields() {
        if (binding.validityNumber.text?.isNotEmpty() == true) {
            binding.validityLayout.error = if (expiry() == null) getString(R.string.dpay_invalid_expiry) else null
        }
        if (binding.cvvNumber.text?.isNotEmpty() == true) {
            binding.cvvLayout.error = if (isCvvValid()) null else getString(R.string.dpay_invalid_cvv)
        }
    }

    private fun consentType(): ConsentType {
        val type = binInfo?.consentData?.consentType ?: ConsentType.NONE
        // Adding a card is the consent to save it; paying asks for it on the consent view's box
        return if (consentFlow == CardConsentFlowEnum.ADD_CARD || binding.saveCardConsentView.isConsentChecked()) type else ConsentType.NONE
    }

    private fun addCard() {
        val expiry = expiry()
        when {
            !isNumberValid -> binding.cardNumberLayout.error = getString(R.string.dpay_invalid_card_number)
            expiry == null -> binding.validityLayout.error = getString(R.string.dpay_invalid_expiry)
            !isCvvValid() -> binding.cvvLayout.error = getString(R.string.dpay_invalid_cvv)
            else -> {
                val number = binding.cardNumber.text.toString().filter { it.isDigit() }
                val card = CardDetails(number, binding.cvvNumber.text.toString(), expiry.first, expiry.second, "", "")
                if (consentFlow == CardConsentFlowEnum.ADD_CARD) saveCard(card)
                else AlraLin.getCard().saveAndPay(requireActivity(), requestCode, base64Request, checksum, binInfo?.binMetaData, card, consentType())
            }
        }
    }

    private fun saveCard(card: CardDetails) {
        AlraLin.getCard().save(base64Request, checksum, card, consentType()) { response ->
            val activity = activity ?: return@save
            when (response) {
                is Response.Complete -> activity.finishWithCompleteResult(response.data)
                is Response.Error -> activity.finishWithErrorResult(response.throwable)
                Response.Loading -> binding.btnAddCard.isEnabled = false
            }
        }
    }

    override fun onDestroyView() {
        binding.cardNumber.clear()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun onAddCardClicked(fragment: AddCardFragment) = fragment.addCard()

        /** The card number's field: leaving it with a number that isn't valid shows the error. */
        @JvmStatic
        fun onFieldFocusChanged(fragment: AddCardFragment, hasFocus: Boolean) {
            if (!hasFocus && !fragment.isNumberValid && fragment.binding.cardNumber.text?.isNotEmpty() == true) {
                fragment.binding.cardNumberLayout.error = fragment.getString(R.string.dpay_invalid_card_number)
            }
        }

        /** The validity and CVV fields: leaving one checks what they hold. */
        @JvmStatic
        fun handleFocusChange(fragment: AddCardFragment, hasFocus: Boolean) {
            if (!hasFocus) fragment.checkFields()
        }
    }
}
