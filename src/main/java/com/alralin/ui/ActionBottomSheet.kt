/*
 * Shows a dismissable bottom sheet with a header, an optional image, a list of messages and bullet
 * points, an optional info link and one or two buttons. applyArguments fills the delegated
 * properties from ScreenArguments.Fields. onCreateView inflates the binding, and onViewCreated
 * calls bindContent, which reads those properties once, so they must be set before the view is
 * created. actionMode chooses between a single dismiss button and a primary/secondary pair, and
 * every button tap ends in dismiss(). Tapping the hyperlink opens actionInfoLink in
 * WebViewActivity.
 */
package com.alralin.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alralin.commons.hideKeyboard
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import o.LayoutActionBottomSheetBinding as ActionBottomSheetBinding
import common.ActionSheetListener
import o.MessageAdapter as DescriptionAdapter
import o.MessageItem as DescriptionItem
import com.lib.dreampay.R
import o.ScreenArguments
import shared.argument
import shared.argument as listArgument
import shared.argument as nullableArgument

class ActionBottomSheet : BaseBottomSheet() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: ActionBottomSheetBinding

    /**
     * Stays null unless the parent fragment implements ActionSheetListener; only the primary and
     * secondary handlers check it.
     */
    private var listener: ActionSheetListener? = null

    /**
     * Each property below is delegated to the argument helper under its own key. The list and
     * scalar ones carry defaults (empty lists, request code -1, single-action mode) that apply
     * when nothing was set.
     */
    private var actionImageUrl: String? by nullableArgument("action_icon_url")
    private var actionHeaderText: String? by nullableArgument("action_header_text")
    private var actionDescriptionPointers: ArrayList<String> by listArgument("action_desc_pointers", arrayListOf())
    private var actionLongMessages: ArrayList<String> by listArgument("action_long_messages", arrayListOf())
    private var actionInfoLink: String? by nullableArgument("action_info_link")
    private var actionInfoLinkText: String? by nullableArgument("action_info_link_text")
    private var actionPrimaryText: String? by nullableArgument("action_primary_text")
    private var actionSecondaryText: String? by nullableArgument("action_secondary_text")
    private var requestCode: Int by argument("action_request_code", -1)
    private var actionMode: ActionMode by argument("action_mode", ActionMode.SINGLE_ACTION)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hides any open keyboard as soon as the sheet attaches, before the dialog content is
        // bound.
        context.hideKeyboard()
        // A sheet hosted directly by an activity has no parent fragment, so listener stays null.
        if (parentFragment is ActionSheetListener) {
            listener = parentFragment as? ActionSheetListener
        }
    }

    /**
     * Copies all ten fields at once. bindContent reads them only from onViewCreated, so calling
     * this after the view exists does not change what is on screen.
     */
    fun applyArguments(arguments: ScreenArguments.Fields) {
        this.requestCode = arguments.requestCode
        this.actionImageUrl = arguments.actionImageUrl
        this.actionHeaderText = arguments.actionHeaderText
        this.actionLongMessages = arguments.actionLongMessages
        this.actionInfoLinkText = arguments.actionInfoLinkText
        this.actionInfoLink = arguments.actionInfoLink
        this.actionDescriptionPointers = arguments.actionDescriptionPointers
        this.actionMode = arguments.actionMode
        this.actionPrimaryText = arguments.actionPrimaryText
        this.actionSecondaryText = arguments.actionSecondaryText
    }

    private fun defaultButtonText(): String = resources.getString(R.string.dpay_okay_got_it)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            (this as? BottomSheetDialog)?.behavior?.run {
                isHideable = true
            }
            (this as? BottomSheetDialog)?.behavior?.run {
                state = 3
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ActionBottomSheetBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    private fun bindContent() {
        binding.apply {
            actionHeaderText?.let {
                tvActionHeader.text = it
            }
            // Without link text the hyperlink view is removed from the layout, although its click
            // listener is still set further down.
            actionInfoLinkText?.let {
                tvHyperlink.setHyperLinkedText(it)
            } ?: run {
                tvHyperlink.visibility = View.GONE
            }

            actionImageUrl?.let {
                // Loads through the application context, so the image request is not tied to this
                // dialog's context.
                Glide.with(root.context.applicationContext)
                    .load(it)
                    .into(ivActionImage)
            }

            setupDescriptionList(
                messages = actionLongMessages ?: arrayListOf(),
                pointers = actionDescriptionPointers ?: arrayListOf(),
            )

            // Sets the primary label for both modes. In single-action mode it is replaced just
            // below, falling back to the default text when actionPrimaryText is null.
            btnActionDone.text = actionPrimaryText

            // Example: with SINGLE_ACTION and no primary text, only one button shows, labelled
            // with dpay_okay_got_it, and tapping it just dismisses the sheet.
            if (actionMode == ActionMode.SINGLE_ACTION) {
                btnActionCancel.visibility = View.GONE
                btnActionDone.text = actionPrimaryText ?: defaultButtonText()
                btnActionDone.setOnClickListener(SingleActionClickListener())
            } else {
                btnActionCancel.visibility = View.VISIBLE
                // A null secondary text leaves the cancel button visible but with an empty label.
                btnActionCancel.text = actionSecondaryText ?: ""
                btnActionDone.setOnClickListener(PrimaryActionClickListener())
                btnActionCancel.setOnClickListener(SecondaryActionClickListener())
            }
            tvHyperlink.setOnHyperLinkedTextViewClickListener(
                object : HyperLinkTextView.OnHyperLinkedTextViewClickListener {
                    override fun onHyperLinkedTextClick() {
                        // The page opened is the one given by actionInfoLink, when it is set.
                        if (actionInfoLink != null) {
                            showTermsAndConditions()
                        }
                    }
                }
            )
        }
    }

    /**
     * Exits quietly if the fragment is detached (context is null) or actionInfoLink is null. The
     * page title is always the terms-and-conditions string, whatever actionInfoLinkText says.
     */
    private fun showTermsAndConditions() {
        context?.let { context ->
            val infoLink = actionInfoLink ?: return@let
            context.hideKeyboard()
            val intent = WebViewActivity.newIntent(
                context = context,
                title = getString(R.string.dpay_terms_and_conditions),
                url = infoLink
            )
            startActivity(intent)
        }
    }

    /**
     * Builds one flat list: all messages first, in order, then every pointer as a bullet item. For
     * example, messages [A] and pointers [x, y] give A, x, y, with only x and y bulleted.
     */
    private fun setupDescriptionList(messages: ArrayList<String>, pointers: ArrayList<String>) {

        fun toItem(itemText: String, isBullet: Boolean): DescriptionItem {
            return DescriptionItem(itemText, isBullet)
        }

        val items = arrayListOf<DescriptionItem>()

        messages.forEach { message ->
            items.add(DescriptionItem(message))
        }

        pointers.forEach { pointer ->
            items.add(toItem(pointer, isBullet = true))
        }

        binding.rvDescriptionPointers.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = DescriptionAdapter(items)
        }
    }

    /**
     * These three listeners only forward taps: primary and secondary go through their handlers,
     * while the single-action one dismisses directly.
     */
    inner class PrimaryActionClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            onPrimaryClick()
        }
    }

    inner class SecondaryActionClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            onSecondaryClick()
        }
    }

    inner class SingleActionClickListener : View.OnClickListener {

        override fun onClick(view: View?) {
            dismiss()
        }
    }

    private fun onPrimaryClick() {
        // with a listener attached only the request code is read; no callback is made
        if (listener != null) {
            requestCode
        }
        dismiss()
    }

    private fun onSecondaryClick() {
        // with a listener attached only the request code is read; no callback is made
        if (listener != null) {
            requestCode
        }
        dismiss()
    }
}
