/*
 * Shows a cancellable, fully expanded bottom sheet about card tokenisation: a header, an icon
 * loaded with Glide, and a list of messages followed by bullet points. Its settings live in
 * delegated properties with defaults; they can be set through applyArguments and are read once in
 * bindViews after the view is created. Button taps go to the parent fragment only when it
 * implements the nested listener interface, and each tap also dismisses the sheet. The
 * enforced-tokenisation flag picks whether the CTA or the dismiss button is shown.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.hideKeyboard
import com.alralin.ui.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import o.MessageAdapter
import o.MessageItem
import com.lib.dreampay.R
import o.ScreenArguments
import o.KnowMoreDialogBinding as TokenisationBottomSheetBinding
import shared.argument
import shared.argument as listArgument

class TokenisationBottomSheet : BaseBottomSheet() {

    private var headerText: String by argument("header_text", "")
    private var longMessages: ArrayList<String>? by listArgument("long_messages", arrayListOf<String>())
    private var bulletPointers: ArrayList<String>? by listArgument("bullet_pointers", arrayListOf<String>())
    private var knowMoreIcon: String by argument("know_more_icon", "")
    private var consentType: ConsentType by argument("consent_type", ConsentType.NONE)
    private var consentFlowEnum: CardConsentFlowEnum by argument("consent_flow_enum", CardConsentFlowEnum.SAVED_CARD)
    private var isEnforcedTokenisation: Boolean by argument("is_enforced_tokenisation", false)

    /**
     * Stays null when the parent fragment does not implement the interface; the OK and CTA buttons
     * then only dismiss the sheet.
     */
    private var knowMoreListener: OnTokenizationKnowMoreCtaClickListener? = null
    private lateinit var binding: TokenisationBottomSheetBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.hideKeyboard()
        // Only the parent fragment is checked; a hosting activity is never used as the listener.
        if (parentFragment is OnTokenizationKnowMoreCtaClickListener) {
            knowMoreListener = parentFragment as OnTokenizationKnowMoreCtaClickListener
        }
    }

    /**
     * Must run before onViewCreated, because bindViews reads these values only once. A null icon
     * becomes an empty string.
     */
    fun applyArguments(arguments: ScreenArguments.TokenisationBottomSheetArguments) {
        headerText = arguments.headerText
        longMessages = arguments.longMessages as ArrayList<String>?
        bulletPointers = arguments.bulletPointers as ArrayList<String>?
        knowMoreIcon = arguments.knowMoreIcon ?: ""
        consentType = arguments.consentType
        consentFlowEnum = arguments.consentFlowEnum
        isEnforcedTokenisation = arguments.isEnforcedTokenisation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back press and outside taps close the sheet. The behavior below opens it fully expanded,
        // and skipCollapsed makes a drag down hide it rather than stop at the peek height.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        (if (dialog is BottomSheetDialog) dialog else null)?.behavior?.skipCollapsed = true
        (if (dialog is BottomSheetDialog) dialog else null)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TokenisationBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding.tvHeader.text = headerText

        // Uses the application context, so the load is tied to the app rather than to this
        // fragment's lifecycle.
        Glide.with(binding.root.context.applicationContext)
            .load(knowMoreIcon)
            .into(binding.ivKnowMoreIcon)

        populateMessages()

        // Reports the know-more click with the enforcement flag, then closes the sheet.
        binding.btnOk.setOnClickListener {
            knowMoreListener?.onKnowMoreClick(isEnforcedTokenisation)
            dismiss()
        }

        // The ADD_CARD flow wins: ADD_CARD with consent NONE still shows "okay got it". A
        // SAVED_CARD flow with consent NONE shows "proceed to pay", and any other mix keeps the
        // layout's default label.
        if (consentFlowEnum == CardConsentFlowEnum.ADD_CARD) {
            binding.btnOk.text = resources.getString(R.string.dpay_okay_got_it)
        } else if (consentType == ConsentType.NONE) {
            binding.btnOk.text = resources.getString(R.string.dpay_proceed_to_pay)
        }

        // Exactly one of the CTA and dismiss buttons is visible at a time.
        if (isEnforcedTokenisation) {
            binding.btnCta.visibility = android.view.View.VISIBLE
            binding.btnDismiss.visibility = android.view.View.GONE
        } else {
            binding.btnCta.visibility = android.view.View.GONE
            binding.btnDismiss.visibility = android.view.View.VISIBLE
        }
        binding.btnDismiss.setOnClickListener { dismiss() }
        // Goes to onCtaClick instead of onKnowMoreClick, and the sheet still dismisses.
        binding.btnCta.setOnClickListener {
            knowMoreListener?.onCtaClick(isEnforcedTokenisation)
            dismiss()
        }
    }

    /**
     * All long messages come first, then all bullets, and a null list adds no rows. For example, 2
     * messages and 3 bullets give 5 rows, and the last 3 are marked as bullets.
     */
    private fun populateMessages() {
        val recyclerView = binding.rvMessages
        val messageItems = mutableListOf<MessageItem>()

        longMessages?.forEach { message ->
            messageItems.add(MessageItem(message))
        }

        bulletPointers?.forEach { bullet ->
            messageItems.add(MessageItem(bullet, isBullet = true))
        }

        recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        recyclerView.adapter = MessageAdapter(messageItems)
    }

    /**
     * Both callbacks receive the enforcement flag, so the parent can react differently to enforced
     * and optional tokenisation.
     */
    interface OnTokenizationKnowMoreCtaClickListener {
        fun onKnowMoreClick(isEnforcedTokenisation: Boolean)
        fun onCtaClick(isEnforcedTokenisation: Boolean)
    }
}
