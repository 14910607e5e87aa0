package com.fentavio.storyly.storylypresenter

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryType
import com.fentavio.storyly.storylypresenter.share.StoryShareType
import shared.StorylyLayerItem

/**
 * A group's page of the groups' pager ([StoryGroupPager]): it holds the presenter while the group shows and turns its
 * controls' callbacks (next, previous, swipes, share, options) into the presenter's moves.
 */
class StoryGroupView(context: Context, val presenter: StorylyPresenter) : FrameLayout(context) {
    /** The spinner shown while a story loads. */
    class LoadingView(context: Context) : ProgressBar(context) {
        fun start() {
            visibility = View.VISIBLE
            bringToFront()
        }

        fun hide() {
            visibility = View.GONE
        }
    }

    /** The shown story as it plays: its position and duration in ms, how it is shared. */
    class StoryState(val story: Story, private val view: StoryGroupView) {
        var currentPosition: Long? = null
        var duration: Long? = null
        val shareType: StoryShareType? get() = story.url?.let { StoryShareType.Link }
        val storyType: StoryType? get() = story.media?.type
        fun visibility(): Boolean = view.overlayShown
        fun overflowItems(): List<StorylyLayerItem> = story.layers
    }

    /** A marked part of the story's time (start and end in ms). */
    class Segment(val start: Long?, val end: Long?)

    /** The progress bar's marked parts: built once from [items], then moved to the played position. */
    class Segments {
        var isBuilt = false
        var items: List<Segment>? = null
        var onMetadataPartsReady: (List<Pair<Int, Float>>) -> Unit = {}
        var position = 0L
            private set
        fun update(position: Long) {
            this.position = position
        }
    }

    class Progress {
        private val segments = Segments()
        fun segments() = segments
    }

    /** The played time of the story, as shown by the analytics sheet. */
    class AnalyticsSheet {
        var played = 0L to 0L
            private set
        fun update(position: Long, duration: Long) {
            played = position to duration
        }
    }

    class Sheet {
        var analyticsSheet: AnalyticsSheet? = null
    }

    /** The options sheet over the story (report, share). */
    class OptionsSheet(context: Context) {
        val sheetView = FrameLayout(context)
        val initSettings: Lazy<Dialog> = lazy { AlertDialog.Builder(context).setView(sheetView).create() }
        var onOptionsSheetPresent: () -> Unit = {}
    }

    class Config(private val shareOffset: Int = 0) {
        fun shareOffset() = shareOffset
    }

    val loadingView = LoadingView(context).apply { visibility = View.GONE }
    var config = Config()
    /** The share sheet's labels for each way to share. */
    var shareStrings: Map<StoryShareType, String> = mapOf(StoryShareType.Link to "Share link", StoryShareType.Screenshot to "Share screenshot")
    var overlayVisibility: (Boolean) -> Unit = OverlayVisibilityReference(this)
    var onSwipeDownMoveListener: (Float) -> Unit = {}
    var onSwipeUpListener: (Pair<*, *>) -> Unit = {}
    private var groupStoryCallback: (Boolean?, List<StorylyLayerItem>?) -> Unit = { _, _ -> }
    var itemSessionTime: Long? = null
        private set
    private var overlayShown = true
    private val progress = Progress()
    private val sheet = Sheet()
    private val options by lazy { OptionsSheet(context) }
    private var state: StoryState? = null

    init {
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }

    fun groupStoryCallback() = groupStoryCallback

    fun currentItem(): StoryState? = storyOf(this)

    fun pausePlayback() = presenter.pause()

    fun onNextClick(byUser: Boolean) {
        if (byUser) presenter.resume()
        presenter.showNext()
    }

    fun onPreviousClick() = presenter.showPrevious()

    fun onItemCompleted() = presenter.showNext()

    fun onItemSessionTimeUpdated(time: Long?) {
        itemSessionTime = time
    }

    fun onSeek(position: Long) = presenter.onUserSeek(position)

    /** The header and layers show or hide over the story. */
    fun onOverlayVisibilityChange(visible: Boolean) {
        overlayShown = visible
        val shown = if (visible) View.VISIBLE else View.INVISIBLE
        presenter.headerOf().headerView.visibility = shown
        presenter.layerHost.visibility = shown
    }

    fun onControlsVisibilityToggle() = onOverlayVisibilityChange(!overlayShown)

    fun onSwipeDownCancel() {
        y = 0f
        presenter.resume()
    }

    fun onSwipeUp(action: Pair<*, *>) {
        presenter.pause()
        onSwipeUpListener(action)
    }

    /** Shares the shown story's link through the system's share sheet. */
    fun shareStory(shareType: StoryShareType) {
        val url = presenter.currentStory()?.url ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(send, shareStrings[shareType]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        @JvmStatic
        fun storyOf(view: StoryGroupView): StoryState? {
            val story = view.presenter.currentStory() ?: return null
            return view.state?.takeIf { it.story == story } ?: StoryState(story, view).also { view.state = it }
        }

        @JvmStatic
        fun progressOf(view: StoryGroupView) = view.progress

        @JvmStatic
        fun sheetOf(view: StoryGroupView) = view.sheet

        @JvmStatic
        fun optionsSheet(view: StoryGroupView) = view.options
    }
}
