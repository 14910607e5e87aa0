package com.fentavio.storyly.storylypresenter.share

import android.graphics.Color
import android.widget.TextView
import common.Localization
import common.R
import common.ShareSheetController

// Shows the "copied" confirmation text, then hands the view and optional callback on after the given delay.
class CopiedTextUpdate(
    val textView: TextView,
    val animator: ShareSheetController,
    val duration: Long,
    val onFinished: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        textView.text = Localization.getString(
            animator.config,
            R.string.st_share_sheet_copied_text,
            2
        )
        // Same green as the copied icon tint, so text and icon match.
        textView.setTextColor(Color.parseColor("#01EA85"))
        ShareSheetController.postDelayed(textView, duration) {
            // A null onFinished makes the delayed step a no-op.
            onFinished?.invoke()
        }
    }
}
