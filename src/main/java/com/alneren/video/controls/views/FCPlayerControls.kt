/*
 * A custom FrameLayout that inflates a video controls layout, binds its play/pause, rewind,
 * fast-forward, fullscreen and time bar views to one inner ControlsListener, and mirrors the state
 * of an attached FCVideoPlayer. Player events flow into ControlsListener.onEvent, which refreshes
 * the play/pause icon, the progress, or everything through updateAll; clicks and scrubs flow the
 * other way into player.seekTo and player.setPlay. Progress is also polled: updateProgress reposts
 * updateProgressAction every maxUpdateIntervalMs while the view is visible and attached, and
 * detaching removes it. Show and auto-hide behaviour is delegated to ControlsVisibility, whose
 * timer is reset by user interaction. setPlayer must be called on the main thread.
 */
package com.alneren.video.controls.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import com.alneren.video.FCVideoPlayer
import com.alneren.video.R
import java.util.concurrent.CopyOnWriteArrayList
import common.PlayerEvents.VideoEvent
import fonts.PlayerEventListener as VideoEventListener
import o.ControlsVisibility
import com.alneren.video.FcSdk as Diagnostics

class FCPlayerControls : FrameLayout {


    companion object {
        fun scrubHook() {

        }
    }

    interface OnFullScreenModeChangedListener {

    }

    interface ProgressUpdateListener {

    }


    /**
     * Upper bound for the time bar update interval and also the fixed delay between progress
     * polls: 1000 ms, so the poll runs about once a second.
     */
    private val maxUpdateIntervalMs: Int = 1000

    /**
     * Copy-on-write list, so iterating it in refreshListeners works on a snapshot even if the list
     * changes during the loop.
     */
    private val listeners: CopyOnWriteArrayList<Any>
    /**
     * Read by updateSeekButtons to decide which buttons get a new description and whether each is
     * enabled; the constructor sets both flags to true.
     */
    private var showRewindButton: Boolean = false
    private var showFastForwardButton: Boolean = false
    /**
     * Seek step in milliseconds for the rewind button; the constructor sets 10000, used both by
     * onClick and by the spoken description.
     */
    private var rewindAmountMs: Long
    private var fastForwardAmountMs: Long


    /**
     * Shows or hides the button through controlsVisibility, then re-runs updateSeekButtons, which
     * reads showFastForwardButton for the enabled state and alpha.
     */
    fun setShowFastForwardButton(showFastForwardButton: Boolean) {
        controlsVisibility.setViewVisible(fastForwardButton, showFastForwardButton)
        updateSeekButtons()
    }

    fun setShowRewindButton(showRewindButton: Boolean) {
        controlsVisibility.setViewVisible(rewindButton, showRewindButton)
        updateSeekButtons()
    }

    /**
     * Restarts the auto-hide timer only while the controls are showing, so changing the timeout
     * never starts a timer for hidden controls.
     */
    var showTimeoutMs: Int = 5000
        set(value) {
            field = value

            if (isControlsShowing) {
                controlsVisibility.resetAutoHide()
            }
        }


    private var timeBarMinUpdateIntervalMs: Int = 200

    /**
     * Clamps the interval into 16..maxUpdateIntervalMs: 5 becomes 16, 3000 becomes 1000, and 200
     * stays 200.
     */
    fun setTimeBarMinUpdateInterval(minUpdateIntervalMs: Int) {
        timeBarMinUpdateIntervalMs = Util.constrainValue(minUpdateIntervalMs, 16, maxUpdateIntervalMs)
    }


    private var player: FCVideoPlayer? = null

    fun setPlayer(player: FCVideoPlayer) {
        // Assertions.checkState throws IllegalStateException when called off the main looper,
        // because the listener and view updates below touch views.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        // Returning early for the same instance keeps controlsListener from being registered twice
        // on one player.
        if (this.player === player)
            return
        this.player = player
        player.addEventListener(controlsListener)
        updateAll()
    }

    private var progressUpdateListener: ProgressUpdateListener? = null

    fun setProgressUpdateListener(listener: ProgressUpdateListener?) {
        progressUpdateListener = listener
    }

    /**
     * One object serves as player event listener, time bar scrub listener and click listener for
     * all three media buttons.
     */
    private val controlsListener = ControlsListener()

    /**
     * Calls updateProgress, which posts this runnable again, forming the polling loop.
     */
    private val updateProgressAction: Runnable

    private var fullScreenButton: ImageView? = null
    private var timeBar: TimeBar? = null
    private var fastForwardButton: View? = null
    private var rewindButton: View? = null
    private var playPauseButton: View? = null
    /**
     * Set in the constructor from integer percentage resources divided by 100, so a resource value
     * of 50 gives an alpha of 0.5.
     */
    private var enabledAlpha: Float = 0f
    private var disabledAlpha: Float = 0f


    /**
     * Owns the shown/hidden state read by isControlsShowing and the auto-hide timer that
     * interactions reset or cancel.
     */
    private val controlsVisibility: ControlsVisibility


    private var fullScreenExitDrawable: Drawable? = null
    private var fullScreenEnterDrawable: Drawable? = null
    private var fullScreenExitDescription: String? = null
    private var fullScreenEnterDescription: String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Passes attrs again as playbackAttrs, so one attribute set styles both this layout and any
     * DefaultTimeBar created below.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        attrs
    )

    /**
     * Defaults are set before styled attributes are read, views are looked up only after
     * inflation, and controlsVisibility is created before its first use at the end of this
     * constructor.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        playbackAttrs: AttributeSet?,
    ) : super(context, attrs, defStyleAttr) {
        this.showRewindButton = true
        this.showFastForwardButton = true
        var controllerLayoutId = R.layout.fc_player_styles_controls_view

        // Assigned before anything can post it, since updateProgress may run as soon as the view
        // is attached.
        this.updateProgressAction = Runnable { this.updateProgress() }
        listeners = CopyOnWriteArrayList()

        this.rewindAmountMs = 10000
        this.fastForwardAmountMs = 10000
        this.timeBarMinUpdateIntervalMs = 200



        // The TypedArray is recycled in finally, so it is released even if reading an attribute
        // throws.
        if (playbackAttrs != null) {
            val a = context.theme.obtainStyledAttributes(
                playbackAttrs,
                R.styleable.FCPlayerControls,
                0,
                0,
            )
            try {

                this.rewindAmountMs = rewindAmountMs
                this.fastForwardAmountMs = fastForwardAmountMs

                setTimeBarMinUpdateInterval(timeBarMinUpdateIntervalMs)
            } finally {
                a.recycle()
            }

        }

        // Inflates straight into this layout, so the findViewById calls below search the inflated
        // children.
        LayoutInflater.from(context).inflate(controllerLayoutId, this)
        this.descendantFocusability = FOCUS_AFTER_DESCENDANTS

        fullScreenButton = findViewById(R.id.fc_fullscreen)
        // The fullscreen button starts GONE and becomes visible only when
        // setOnFullScreenModeChangedListener receives a non-null listener.
        hideAndBindClick(
            fullScreenButton,
            { this.onFullScreenButtonClicked() },
        )

        // find the progress bar
        val progressView = findViewById<View>(R.id.fc_progress)
        val timeBarPlaceholder = findViewById<View>(R.id.fc_progress_placeholder)
        // Prefers an fc_progress view that implements TimeBar; otherwise a DefaultTimeBar replaces
        // the placeholder at the same child index with the same layout params, keeping its place
        // in the parent; otherwise there is no time bar and every later time bar call is skipped
        // by null checks.
        if (progressView != null && progressView is TimeBar) {
            this.timeBar = progressView
        } else if (timeBarPlaceholder != null) {
            // Replace placeholder with time bar.
            val defaultTimeBar = DefaultTimeBar(context, null, 0, playbackAttrs)
            defaultTimeBar.id = R.id.exo_progress
            defaultTimeBar.layoutParams = timeBarPlaceholder.layoutParams
            val parent = timeBarPlaceholder.parent as ViewGroup
            val timeBarIndex = parent.indexOfChild(timeBarPlaceholder)
            parent.removeView(timeBarPlaceholder)
            parent.addView(defaultTimeBar, timeBarIndex)
            this.timeBar = defaultTimeBar
        } else {
            this.timeBar = null
        }

        // Scrub callbacks from the time bar go to onScrubStart and onScrubStop below.
        timeBar?.addListener(controlsListener)

        fastForwardButton = findViewById(R.id.fc_ffwd_with_amount)
        rewindButton = findViewById(R.id.fc_rew_with_amount)

        // buttons
        playPauseButton = findViewById(R.id.fc_play_pause)
        // Each media button shares controlsListener; onClick tells them apart by reference
        // identity.
        if (playPauseButton != null) {
            playPauseButton!!.setOnClickListener(controlsListener)
        }

        if (rewindButton != null) {
            rewindButton!!.setOnClickListener(controlsListener)
        }

        if (fastForwardButton != null) {
            fastForwardButton!!.setOnClickListener(controlsListener)
        }

        this.enabledAlpha = resources.getInteger(
            R.integer.fc_media_button_opacity_percentage_enabled,
        ) / 100f

        this.disabledAlpha = resources.getInteger(
            R.integer.fc_media_button_opacity_percentage_disabled,
        ) / 100f

        // Created after inflation because it receives this layout.
        controlsVisibility = ControlsVisibility(this)
        controlsVisibility.setAnimationEnabled(true)

        this.fullScreenExitDrawable =
            resources.getDrawable(R.drawable.fc_controls_fullscreen_exit)
        this.fullScreenEnterDrawable =
            resources.getDrawable(R.drawable.fc_controls_fullscreen_enter)

        this.fullScreenExitDescription =
            resources.getString(R.string.fc_controls_fullscreen_exit_description)

        this.fullScreenEnterDescription =
            resources.getString(R.string.fc_controls_fullscreen_enter_description)

        controlsVisibility.setViewVisible(findViewById<ViewGroup>(R.id.fc_bottom_bar), true)

        controlsVisibility.setViewVisible(fastForwardButton, showFastForwardButton)
        controlsVisibility.setViewVisible(rewindButton, showRewindButton)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
    }

    fun setAnimationEnabled(animationEnabled: Boolean) {
        controlsVisibility.setAnimationEnabled(animationEnabled)
    }

    /**
     * The fullscreen button stays visible only while a listener is set; passing null hides it
     * again.
     */
    fun setOnFullScreenModeChangedListener(listener: OnFullScreenModeChangedListener?) {
        fullScreenListener = listener
        setVisibleOrGone(fullScreenButton, listener != null)
    }

    val isControlsShowing: Boolean
        get() = controlsVisibility.isVisible()

    val isVisibleNow: Boolean
        get() = visibility == VISIBLE

    fun refreshListeners() {

        for (listener in listeners) {
            visibility
        }


    }

    /**
     * Refreshes play/pause, then the seek buttons, then the timeline; the timeline step ends in
     * updateProgress, which restarts the polling loop.
     */
    fun updateAll() {

        log(4, "updateAll")

        updatePlayPauseButton()
        updateSeekButtons()
        updateTimeline()
    }

    private fun updatePlayPauseButton() {


        log(4, "updatePlayPauseButton")

        // Skipped while hidden, detached or without a button; onAttachedToWindow calls updateAll
        // to catch up. The play/pause view must be an ImageView, or the casts below throw
        // ClassCastException.
        if (!isVisibleNow || !isAttachedToWindow || playPauseButton == null) {
            return
        }
        player?.let {
            if (it.isPlaying()) {

                (playPauseButton as ImageView).setImageDrawable(resources.getDrawable(R.drawable.fc_controls_pause))
                playPauseButton!!.contentDescription =
                    resources.getString(R.string.fc_controls_pause_description)
            } else {
                (playPauseButton as ImageView).setImageDrawable(resources.getDrawable(R.drawable.fc_controls_play))
                playPauseButton!!.contentDescription =
                    resources.getString(R.string.fc_controls_play_description)
            }


        }
    }

    private fun updateSeekButtons() {

        // Like updatePlayPauseButton, this does nothing until the view is visible and attached.
        if (!isVisibleNow || !isAttachedToWindow) {
            return
        }


        if (showRewindButton) {
            updateRewindButton()
        }

        if (showFastForwardButton) {
            updateFastForwardButton()
        }
        updateButton(showRewindButton, rewindButton)
        updateButton(showFastForwardButton, fastForwardButton)
    }


    private fun updateRewindButton() {

        log(4, "updateRewindButton")

        val rewindMs = rewindAmountMs
        // Integer division truncates: 10000 ms gives 10 and 1500 ms gives 1, and that count also
        // picks the plural form.
        val rewindSec = (rewindMs / 1000).toInt()
        val description = resources.getQuantityString(
            R.plurals.fc_controls_rewind_by_amount_description,
            rewindSec,
            rewindSec,
        )
        if (rewindButton != null) {
            rewindButton?.contentDescription = description
        }
    }

    private fun updateFastForwardButton() {

        log(4, "updateFastForwardButton")

        val fastForwardMs = fastForwardAmountMs
        val fastForwardSec = (fastForwardMs / 1000).toInt()
        val description =
            resources.getQuantityString(
                R.plurals.fc_controls_fastforward_by_amount_description,
                fastForwardSec,
                fastForwardSec,
            )
        if (fastForwardButton != null) {
            fastForwardButton!!.contentDescription = description
        }
    }

    private fun updateTimeline() {

        log(4, "updateTimeline")

        // Duration is pushed only when both a time bar and a player exist; updateProgress runs
        // regardless.
        if (timeBar != null) {

            if (player != null) {
                log(
                    4,
                    "updateTimeline duration ",
                )
                timeBar!!.setDuration(player!!.getDuration())
            }
        }

        updateProgress()
    }

    /**
     * Returns without rescheduling when hidden or detached, which stops the poll until updateAll
     * runs again. Without a player, position, buffered position and duration all stay 0, so the
     * time bar shows an empty track.
     */
    private fun updateProgress() {

        log(4, "updateProgress")

        if (!isVisibleNow || !isAttachedToWindow) {
            return
        }


        var position: Long = 0
        var bufferedPosition: Long = 0
        var duration: Long = 0

        if (player != null) {
            // The time bar position is taken from getSessionDuration, the same value onClick uses
            // as the base for seeking.
            position = player!!.getSessionDuration()
            bufferedPosition = player!!.getBufferedPosition()
            duration = player!!.getDuration()
        }

        log(
            4,
            "updateProgress",
            "position " + position + " bufferedPosition " + bufferedPosition + " duration " + duration,
        )

        timeBar?.let {
            it.setDuration(duration)
            it.setPosition(position)
            it.setBufferedPosition(bufferedPosition)
        }

        if (progressUpdateListener != null) {
            progressUpdateListener!!
        }

        // Remove scheduled updates.
        removeCallbacks(updateProgressAction)
        // Schedule the next update.
        postDelayed(updateProgressAction, maxUpdateIntervalMs.toLong())
    }


    /**
     * Disabled views stay in place but become unclickable and are dimmed to disabledAlpha.
     */
    private fun updateButton(enabled: Boolean, view: View?) {

        log(4, "updateButton")

        if (view == null) {
            return
        }
        view.isEnabled = enabled
        view.alpha = if (enabled) enabledAlpha else disabledAlpha
    }


    private var isFullScreen = false

    private var fullScreenListener: OnFullScreenModeChangedListener? = null

    /**
     * Does nothing without a listener; otherwise it flips isFullScreen, swaps the icon and
     * description to match, and refreshes all controls.
     */
    private fun onFullScreenButtonClicked() {
        log(4, "onFullScreenButtonClicked")

        if (fullScreenListener == null) {
            return
        }

        isFullScreen = !isFullScreen
        updateFullScreenButtonForState(fullScreenButton, isFullScreen)
        if (fullScreenListener != null) {
            fullScreenListener!!
        }
        updateAll()
    }

    private fun updateFullScreenButtonForState(fullScreenButton: ImageView?, isFullScreen: Boolean) {
        log(4, "updateFullScreenButtonForState")

        if (fullScreenButton == null) {
            return
        }

        if (isFullScreen) {
            fullScreenButton.setImageDrawable(fullScreenExitDrawable)
            fullScreenButton.contentDescription = fullScreenExitDescription
        } else {
            fullScreenButton.setImageDrawable(fullScreenEnterDrawable)
            fullScreenButton.contentDescription = fullScreenEnterDescription
        }
    }

    /**
     * Reattaching resumes controlsVisibility, restarts auto-hide if the controls are showing, and
     * calls updateAll, which restarts the progress poll that stopped while detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        controlsVisibility.onAttached()


        if (isControlsShowing) {
            controlsVisibility.resetAutoHide()
        }
        updateAll()
    }

    /**
     * Removes the pending progress update and the auto-hide timer so neither runs against a
     * detached view.
     */
    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()
        controlsVisibility.onDetached()
        removeCallbacks(updateProgressAction)
        controlsVisibility.cancelAutoHide()
    }

    inner class ControlsListener : VideoEventListener, TimeBar.OnScrubListener, OnClickListener {


        /**
         * Cancels auto-hide so the controls stay up while dragging; onScrubStop resets the timer
         * when the drag ends.
         */
        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            scrubHook()
            controlsVisibility.cancelAutoHide()
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {

        }

        override fun onScrubStop(
            timeBar: TimeBar,
            position: Long,
            canceled: Boolean,
        ) {

            scrubHook()

            // A canceled scrub does not seek. The Long position is narrowed with toInt, so values
            // above Int.MAX_VALUE, about 24.8 days in milliseconds, wrap around.
            if (!canceled && player != null) {
                (player?.seekTo(position.toInt()))
            }

            controlsVisibility.resetAutoHide()
        }


        override fun onClick(view: View) {

            // Any click resets auto-hide, even when no player is set.
            controlsVisibility.resetAutoHide()

            val player = this@FCPlayerControls.player

            if (player == null) {
                return
            }

            if (fastForwardButton === view) {
                // From 42000 ms, fast-forward seeks to 52000 and rewind to 32000; from 3000 ms,
                // rewind passes -7000 to seekTo unchanged.
                player.seekTo((player.getSessionDuration() + fastForwardAmountMs).toInt())
            } else if (rewindButton === view) {
                player.seekTo((player.getSessionDuration() - rewindAmountMs).toInt())
            } else if (playPauseButton === view) {
                player.setPlay(!player.isPlaying())
                // Refreshes the icon right away instead of waiting for the next play or pause
                // event.
                updatePlayPauseButton()
            }

        }

        /**
         * Play and pause refresh only the button, progress refreshes only the time bar, and the
         * three load-related types refresh everything.
         */
        override fun onEvent(videoEvent: VideoEvent) {
            if ((videoEvent.type === "play") || (videoEvent.type === "pause")) {
                updatePlayPauseButton()
            }

            if (videoEvent.type === "progress") {
                updateProgress()
            }

            if ((videoEvent.type === "didSetVideo") ||
                (videoEvent.type === "video_loaded") ||
                (videoEvent.type === "ready")
            ) {
                updateAll()
            }
        }
    }

    /**
     * Hides the view at once and binds the click; the matching setVisibleOrGone call later decides
     * whether it shows.
     */
    private fun hideAndBindClick(view: View?, onClick: (View) -> Unit) {
        if (view == null) {
            return
        }
        view?.visibility = GONE
        view.setOnClickListener { onClick(view) }
    }

    private fun setVisibleOrGone(view: View?, visible: Boolean) {
        if (view == null) {
            return
        }
        if (visible) {
            view.visibility = VISIBLE
        } else {
            view.visibility = GONE
        }
    }


    /**
     * Every call site passes level 4. The message is the function name, the literal word videoId,
     * the current content id (printed as null when there is no player or source), then the
     * optional text.
     */
    private fun log(logLevel: Int, function: String, text: String = "") {
        Diagnostics.getInstance().logger.log(
            logLevel,
            "FCPlayerControls",
            function + " " + "videoId" + " " + player?.getVideoSource()?.contentId + " " + text,
        )
    }

}
