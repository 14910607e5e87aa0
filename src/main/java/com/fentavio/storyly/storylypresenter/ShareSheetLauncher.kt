/*
 * Callback that builds a ShareSheet from the current story's share and story types, the config's
 * share offset and the view's share strings, routes the chosen share type back to the view, then
 * shows the sheet.
 */
package com.fentavio.storyly.storylypresenter

import android.content.Context
import common.ShareSheet

class ShareSheetLauncher(
    private val presenter: StoryGroupView,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        ShareSheet(
            StoryGroupView.storyOf(presenter)?.shareType,
            StoryGroupView.storyOf(presenter)?.storyType,
            context,
            presenter.config.shareOffset(),
            presenter.shareStrings
        ).apply {
            onShare = ShareStoryReference(presenter)
            show()
        }
    }
}
