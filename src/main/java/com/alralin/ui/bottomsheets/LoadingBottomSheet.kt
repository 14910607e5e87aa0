/*
 * Shows a bottom sheet with a message while work runs, and the user cannot close it by back press,
 * by tapping outside or by dragging. applyArguments stores the texts, and setupViews copies the
 * message into the inflated layout.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheetHost
import o.BottomsheetLoadingBinding
import o.ScreenArguments
import shared.stringArgument

class LoadingBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetLoadingBinding

    private var title by stringArgument("title")
    private var message by stringArgument("message")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Hiding is also turned off on the behavior below, so the sheet stays up until code
            // dismisses it.
            setCancelable(false)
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
        binding = BottomsheetLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.apply {
            this.message.text = this@LoadingBottomSheet.message
        }
    }

    /**
     * Call this before the view is created, because setupViews reads the message only once.
     */
    fun applyArguments(arguments: ScreenArguments.LoadingBottomsheetArguments) {
        // Null fields are stored as empty strings.
        title = arguments.title ?: ""
        message = arguments.message ?: ""
    }
}
