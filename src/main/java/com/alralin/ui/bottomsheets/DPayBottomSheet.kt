/*
 * Shows a bottom sheet with a title, a message and two buttons, and reports which button was
 * tapped to its parent fragment. Callers pass the texts and a request code through applyArguments,
 * and setupViews reads them once the view is inflated. onAttach takes the parent fragment as the
 * listener. Each click handler passes the request code to that listener and then dismisses the
 * sheet, so one parent can tell several sheets apart by code.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.hideKeyboard
import com.alralin.ui.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheetHost
import core.BottomsheetDpayBinding
import o.ScreenArguments
import shared.argument as intArgument
import shared.argument as stringArgument

class DPayBottomSheet : BaseBottomSheet() {

    private lateinit var binding: BottomsheetDpayBinding

    /**
     * Each text goes through an argument delegate under the given key and defaults to an empty
     * string if it was never set.
     */
    private var title by stringArgument("title", "")
    private var message by stringArgument("message", "")
    private var primaryTitle by stringArgument("primary_title", "")
    private var secondaryTitle by stringArgument("secondary_title", "")
    /**
     * Returned unchanged in both listener callbacks, and 767 is used if applyArguments never set
     * it.
     */
    private var requestCode by intArgument("req_code", 767)

    /**
     * Values applied after onViewCreated do not reach the views that are already bound.
     */
    fun applyArguments(arguments: ScreenArguments.DPayBottomSheetArguments) {
        title = arguments.title
        message = arguments.message
        primaryTitle = arguments.primaryTitle
        secondaryTitle = arguments.secondaryTitle
        requestCode = arguments.requestCode
    }

    private var listener: DPayBottomSheetButtonClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.hideKeyboard()
        // The listener is set only when the parent fragment implements the interface, and
        // otherwise a tap only dismisses the sheet.
        parentFragment.let { parent ->
            if (parent is DPayBottomSheetButtonClickListener) {
                listener = parent
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Together with the non-hideable behavior below, this stops back press, outside taps
            // and dragging from closing the sheet, so the user closes it with the buttons.
            this@DPayBottomSheet.isCancelable = false
            setCanceledOnTouchOutside(false)
            ((this as? BottomSheetHost)?.behavior?.run {
                isHideable = false
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetDpayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.apply {
            title.text = this@DPayBottomSheet.title
            message.text = this@DPayBottomSheet.message
            primaryButton.text = this@DPayBottomSheet.primaryTitle
            secondaryButton.text = this@DPayBottomSheet.secondaryTitle
            primaryButton.setOnClickListener { handlePrimaryClick() }
            secondaryButton.setOnClickListener { handleSecondaryClick() }
        }
    }

    private fun handlePrimaryClick() {
        // The listener is called before dismiss.
        listener?.onPrimaryButtonClick(requestCode)
        dismiss()
    }

    private fun handleSecondaryClick() {
        listener?.onSecondaryButtonClick(requestCode)
        dismiss()
    }

    interface DPayBottomSheetButtonClickListener {
        fun onPrimaryButtonClick(requestCode: Int)
        fun onSecondaryButtonClick(requestCode: Int)
    }
}
