/*
 * Callback that passes the share type chosen in the ShareSheet to the view's shareStory.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.storylypresenter.share.StoryShareType

class ShareStoryReference(private val receiver: StoryGroupView) : (StoryShareType) -> Unit {
    override fun invoke(shareType: StoryShareType) = receiver.shareStory(shareType)
}
