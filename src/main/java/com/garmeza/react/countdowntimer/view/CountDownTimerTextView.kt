/*
 * Shows a live countdown to endTimeEpoch inside a React text view and tells JavaScript when it
 * ends. Attaching to the window starts a ticker on the UI thread, and detaching stops it. On each
 * tick the remaining time is formatted against the current clock and wrapped in the optional
 * prefix and suffix. When the formatter returns null, the ticker is disposed and an onTimerEnd
 * event is sent. Most setters only store a value that is read on the next tick or start, but
 * setShouldShowSeconds restarts the ticker itself.
 */
package com.garmeza.react.countdowntimer.view

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.text.ReactTextView
import fonts.AccessibilitySettings
import o.CountDownFormatter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import fonts.TickerSource
import fonts.TimeProvider
import fonts.UiThreadScheduler
import java.util.Date
import java.util.concurrent.TimeUnit

class CountDownTimerTextView(context: Context) : ReactTextView(context) {
  private var showSecondsWithFormat = false
  private var showColonInTimer = false
  private var shouldShowSeconds = false
  private var endTimeEpoch: Long = 0
  private val formatter = CountDownFormatter()
  private var timerDisposable: CompositeDisposable = CompositeDisposable()
  private var shouldShowSuffix = true
  private var shouldShowPrefix = true
  private var shouldSetTimeOnEachTicker = true
  private var suffixText = " left"
  private var prefixText = ""
  /**
   * The application context must implement AccessibilitySettings, otherwise the !! makes
   * construction throw.
   */
  private val accessibilityEnabled =
    ((context.applicationContext as? AccessibilitySettings)?.accessibilityEnabled())!!
  fun setShouldShowSuffix(shouldShow: Boolean) {
    shouldShowSuffix = shouldShow
  }

  fun setShouldShowPrefix(shouldShow: Boolean) {
    shouldShowPrefix = shouldShow
  }

  fun setShouldSetTimeOnEachTicker(shouldSetTimeOnEachTicker: Boolean) {
    this.shouldSetTimeOnEachTicker = shouldSetTimeOnEachTicker
  }

  fun setSuffixText(text: String) {
    suffixText = text
  }

  fun setPrefixText(text: String) {
    prefixText = text
  }

  /**
   * Does not restart the ticker, so a new end time is only picked up at the next tick, or at the
   * next start if no ticker is running.
   */
  fun setEndTimeEpoch(endTimeEpoch: Long) {
    this.endTimeEpoch = endTimeEpoch
  }

  fun setShowSecondsWithFormat(showSecondsWithFormat: Boolean) {
    this.showSecondsWithFormat = showSecondsWithFormat
  }

  fun setShowColonInTimer(showColonInTimer: Boolean) {
    this.showColonInTimer = showColonInTimer
  }

  /**
   * Restarts only while attached, so a detached view does not leave a ticker running.
   */
  fun setShouldShowSeconds(shouldShowSeconds: Boolean) {
    this.shouldShowSeconds = shouldShowSeconds
    stopTimer()
    if (isAttachedToWindow) {
      startTimer()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    startTimer()
    updateText()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopTimer()
  }

  private fun setTimerText(time: String) {
    text = time
    tag = "timer"
    if (accessibilityEnabled) {
      contentDescription = "timer"
    }
  }

  /**
   * For example, at a clock time ending in .250 seconds, the first tick comes after 750 ms and
   * then every 1000 ms.
   */
  private fun startTimer() {
    // An end time of zero or less means there is no countdown, so any running ticker is disposed.
    if (endTimeEpoch > 0) {
      // A disposed CompositeDisposable cannot take new subscriptions, so it is replaced, leaving
      // at most one ticker running.
      timerDisposable.dispose()
      timerDisposable = CompositeDisposable()
      // First tick is delayed so that ticks line up with whole seconds
      timerDisposable.add(
        TickerSource.interval(1000 - Date().time % 1000, 1000, TimeUnit.MILLISECONDS)
          .observeOn(UiThreadScheduler.scheduler())
          .subscribe(
            Consumer<Long> {
              updateText()
            }
          )
      )
    } else {
      stopTimer()
    }
  }

  private fun updateText() {
    // Uses the application's TimeProvider clock when it has one, otherwise the system clock.
    val startTime =
      (context?.applicationContext as? TimeProvider)?.currentTimeMillis()
        ?: System.currentTimeMillis()
    val time = formatter.format(
      endTimeEpoch,
      shouldShowSeconds,
      startTime,
      showSecondsWithFormat,
      showColonInTimer
    )
    // A null result is treated as the end of the countdown, so the ticker stops and the event
    // fires once.
    if (time == null) {
      stopTimer()
      sendTimerEnd()
    }
    // When this is false the text is never written, not even the final value.
    if (shouldSetTimeOnEachTicker) {
      setTimerText(formatText(time))
    }
  }

  /**
   * A null time shows as "0s"; for example, prefix "Ends in ", time "5m" and suffix " left" give
   * "Ends in 5m left".
   */
  private fun formatText(
    time: String?
  ) = (time ?: "0s").let { formattedTime ->
    if (shouldShowPrefix) prefixText + formattedTime
    else formattedTime
  }.let { formattedTime ->
    if (shouldShowSuffix) formattedTime + suffixText
    else formattedTime
  }

  /**
   * Exceptions from dispose are printed rather than thrown, so stopping never fails for the
   * caller.
   */
  private fun stopTimer() {
    try {
      timerDisposable.dispose()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Does nothing when the context is not a ReactContext.
   */
  private fun sendTimerEnd() {
    (context as? ReactContext)
      ?.getJSModule(RCTEventEmitter::class.java)
      ?.receiveEvent(id, "onTimerEnd", null)
  }
}
