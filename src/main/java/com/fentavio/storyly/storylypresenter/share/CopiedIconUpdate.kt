/*
 * Sets an image view to a green copied icon when invoked as a function, then passes the view and
 * stored duration to ShareSheetController.postDelayed with no callback.
 */
package com.fentavio.storyly.storylypresenter.share

import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import common.R
import common.ShareSheetController

// Shows the "copied" icon, then hands the view on after the given delay.
class CopiedIconUpdate(
    val iconView: ImageView,
    val animator: ShareSheetController,
    val duration: Long
) : () -> Unit {
    override fun invoke() {
        // The view's color filter also applies to the drawable set next, so the copied icon shows
        // green.
        iconView.setColorFilter(Color.parseColor("#01EA85"))
        iconView.setImageDrawable(
            AppCompatResources.getDrawable(iconView.context, R.drawable.st_copied)
        )
        ShareSheetController.postDelayed(iconView, duration, null)
    }
}
