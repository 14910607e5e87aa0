package common

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import com.fentavio.storyly.StoryType
import com.fentavio.storyly.storylypresenter.share.StoryShareType

/**
 * The story's share sheet: sharing its link (when it has one), and with a screenshot for an image story; the chosen way
 * goes to [onShare]. It sits [offset] px above the screen's foot.
 */
class ShareSheet(
    private val shareType: StoryShareType?,
    private val storyType: StoryType?,
    private val context: Context,
    private val offset: Int,
    private val strings: Map<StoryShareType, String>,
) {
    var onShare: (StoryShareType) -> Unit = {}

    fun show() {
        val types = listOfNotNull(shareType, StoryShareType.Screenshot.takeIf { shareType != null && storyType == StoryType.Image })
        if (types.isEmpty()) return
        val dialog = AlertDialog.Builder(context)
            .setItems(types.map { strings[it] ?: it.name }.toTypedArray()) { _, which -> onShare(types[which]) }
            .create()
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            y = offset
        }
        dialog.show()
    }
}
