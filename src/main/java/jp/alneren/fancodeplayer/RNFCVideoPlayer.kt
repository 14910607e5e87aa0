/*
 * Wraps a native video player view for a React Native host: it forwards each player event to
 * JavaScript and maps the host's resume, pause and destroy onto the player. Attaching a session or
 * applying a source starts a Choreographer loop that re-lays out the children every frame until
 * host destroy or view drop removes it. For buffered, non-local playback, dispatchEvent thins out
 * progress events using three counters that only it uses, and a pause resets one of them.
 */
package jp.alneren.fancodeplayer

import android.content.Context
import android.util.Log
import android.view.Choreographer
import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.alneren.video.FCVideoPlayer
import app.Converters as EventMaps
import common.PlayerEvents.VideoEvent

class RNFCVideoPlayer(context: Context, private val applicationContext: ReactApplicationContext) :
    FCVideoPlayer(context), LifecycleEventListener {

    /**
     * stallCount rises once per progress event that is sent, until it passes threshold at 4.
     * progressTicks counts how many progress events in a row have been held back.
     */
    private var stallCount = 0
    private var lastCheck = false
    private var progressTicks = 0
    private val maxTicks = 10
    private val threshold = 3
    private var layoutFrameCallback: Choreographer.FrameCallback? = null

    init {
        setStartWhenReady(false)
    }

    override fun onSessionAttached() {
        logEvent(Log.INFO, "onInstanceCreated", "")
        requestLayout()
        onVideoSet()
        // A very large translation Z draws this view above siblings that have lower elevation.
        ViewCompat.setTranslationZ(this, 9999f)
        applicationContext.addLifecycleEventListener(this)
    }

    override fun onVideoSourceApplied() {
        super.onVideoSourceApplied()
        requestLayout()
        onVideoSet()
        ViewCompat.setTranslationZ(this, 9999f)
    }

    private fun onVideoSet() {
        val choreographer = Choreographer.getInstance()
        // Removing the earlier callback first keeps at most one frame loop running, even though
        // both onSessionAttached and onVideoSourceApplied call this method.
        stopLayoutFrameCallback()
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                registerForEvents()
                this@RNFCVideoPlayer.viewTreeObserver.dispatchOnGlobalLayout()
                // Re-posting from inside doFrame makes the callback run on every frame until
                // stopLayoutFrameCallback removes it.
                choreographer.postFrameCallback(this)
            }
        }
        layoutFrameCallback = callback
        choreographer.postFrameCallback(callback)
    }

    private fun stopLayoutFrameCallback() {
        layoutFrameCallback?.let { Choreographer.getInstance().removeFrameCallback(it) }
        layoutFrameCallback = null
    }

    /**
     * Measures and lays out every child to the full size of this view.
     */
    private fun registerForEvents() {
        val childCount: Int = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // If this view has not been measured yet, its measured size is 0 and each child is
            // laid out as 0 by 0.
            child.measure(
                View.MeasureSpec.makeMeasureSpec(
                    measuredWidth,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    measuredHeight,
                    View.MeasureSpec.EXACTLY
                )
            )
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        }
    }

    override fun dispatchEvent(videoEvent: VideoEvent) {
        // The superclass sees every event before filtering, so a dropped progress event only skips
        // the JavaScript emit.
        super.dispatchEvent(videoEvent)
        // The cast throws if the view was built with a context that is not a ReactContext.
        val context = context as ReactContext
        if(bufferEnabled && !localRes){
            if("progress" == videoEvent.getType()){
                // While the buffer state is unchanged and stalls exceed the threshold, up to maxTicks progress events are not sent
                if(lastCheck == playbackBufferEmpty() && progressTicks < maxTicks && stallCount > threshold){
                    progressTicks++
                    return
                }
                // The counter stops at 4, so it cannot grow without bound.
                if(stallCount <= threshold) stallCount++
                progressTicks = 0
                lastCheck = playbackBufferEmpty()
            }
            if("pause" == videoEvent.getType()) {
                // After a pause the next four progress events are always sent before thinning
                // starts again.
                stallCount = 0
            }
        }
        context.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, videoEvent.getType(), EventMaps.toWritableMap(videoEvent.getPropertyMap()));
    }


    override fun onHostResume() {
        logEvent(Log.INFO, "onHostResume", "")
        super.onResume()
    }

    override fun onHostPause() {
        logEvent(Log.INFO, "onHostPause", "")
        super.onPause()
    }

    override fun onHostDestroy() {
        logEvent(Log.INFO, "onHostDestroy", "")
        super.onDestroy()
        // The frame callback holds this view and keeps re-posting itself, so it must be removed
        // here.
        stopLayoutFrameCallback()
        applicationContext.removeLifecycleEventListener(this)
    }

    fun onDropViewInstance() {
        logEvent(Log.INFO, "onInstanceDropped", "")
        stopLayoutFrameCallback()
        applicationContext.removeLifecycleEventListener(this)
        onDetachedFromWindow()
    }

    /**
     * tag is appended right after the id with no separator, and every call in this class passes an
     * empty tag.
     */
    private fun logEvent(level: Int, message: String?, tag: String = "") {
                logger.log(level, "RNFCVideoPlayer", "$message Id ${id}${tag}")
    }
}
