/*
 * Shows a countdown to an end time that refreshes every second. Setting an end time stores its
 * epoch, disposes any running timer and makes a fresh formatter, and the timer restarts only while
 * the view is attached. Attaching and detaching start and stop the timer. Each tick formats the
 * remaining time against the current clock and replaces "days" with localized text. It also
 * appends the suffix when enabled. When the formatter returns null, the timer is stopped and the
 * listener receives the end time.
 */
package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import java.util.Date
import java.util.concurrent.TimeUnit
import com.app.dream11Pro.R
import fonts.CountDownTimerListener as OnCountDownTimerListener
import fonts.TickerSource as EventStream
import fonts.UiThreadScheduler as SchedulerProvider
import o.CountDownFormatter
import io.reactivex.disposables.CompositeDisposable

class CountDownTimerTextView : CustomTextView {
  private var endTime: Date? = null
  private var countDown: CountDownFormatter? = null
  private var timerListener: OnCountDownTimerListener? = null
  private var paused = false
  private var endTimeEpoch: Long = 0
  private var showSuffix = true
  private var suffixText: String = " left"
  private var daysText = "days"
  private var disposable = CompositeDisposable()

  constructor(context: Context) : super(context) {
    // R.string.timer_left
    suffixText = context.getString(2131887675)
    // R.string.days_left
    daysText = context.getString(2131886431)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val typedArray =
      context.obtainStyledAttributes(
        attrs, R.styleable.CountDownTimerTextView)
    try {
      // The first styleable attribute, defaulting to false, sets the paused flag.
      setPaused(typedArray.getBoolean(0, false))
      // R.string.timer_left
      suffixText = context.getString(2131887675)
      // R.string.days_left
      daysText = context.getString(2131886431)
    } finally {
      typedArray.recycle()
    }
  }

  fun setEndTime(endTime: Date?) {
    // A null date is ignored, so the previous end time stays in effect.
    if (endTime != null) {
      this.endTime = endTime
      setEndTimeEpoch(this.endTime!!.time)
    }
  }

  fun setShouldShowSuffix(shouldShow: Boolean) {
    showSuffix = shouldShow
  }

  fun setSuffixText(suffixText: String) {
    this.suffixText = suffixText
  }

  fun setDaysText(daysText: String) {
    this.daysText = daysText
  }

  fun setEndTimeEpoch(endTimeEpoch: Long) {
    this.endTimeEpoch = endTimeEpoch
    stopTimer()
    // A new formatter is made for each end time; until one exists, onTick formats to null.
    countDown = CountDownFormatter()
    if (isAttachedToWindow) {
      startTimer()
    }
  }

  fun setOnCountDownTimerListener(timerListener: OnCountDownTimerListener?) {
    this.timerListener = timerListener
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    startTimer()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopTimer()
  }

  private fun setPaused(paused: Boolean) {
    this.paused = paused
    if (paused) {
      startTimer()
    } else {
      stopTimer()
    }
  }

  private fun setTimerText(remainingTime: String) {
    text = remainingTime
  }

  private fun startTimer() {
    // An epoch of 0, the default before any end time is set, or a paused view, stops the timer
    // instead of starting it.
    if (!paused && endTimeEpoch > 0) {
      // Creates a new Disposable to handle that timer
      disposable.dispose()
      disposable = CompositeDisposable()
      disposable
        .add(
          EventStream
            .interval(Date().time % 1000, 1000, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.scheduler())
            .subscribe { aLong: Long? -> onTick() })
    } else {
      stopTimer()
    }
  }

  fun onTick() {
    val remainingTime = countDown?.format(endTimeEpoch, true, System.currentTimeMillis(), true, false)
    // A null result counts as completion. Completion reports the Date from setEndTime if one was
    // stored, or else a Date built from the epoch.
    if (remainingTime == null) {
      stopTimer()
      timerListener?.onTimerCompleted(endTime ?: Date(endTimeEpoch))
    }
    // This still runs after completion, and a null result is rendered as "0s" plus the suffix.
    setTimerText(formatRemaining(remainingTime))
  }

  private fun formatRemaining(timeRemainingString: String?): String {
    val timeRemaining = timeRemainingString?: "0s"

    // For example, "2 days" with daysText "dias" and suffix " left" gives "2 dias left".
    val daysSuffix = timeRemaining.replace("days", daysText)
    var finalTimeString = if (showSuffix) "$daysSuffix$suffixText" else daysSuffix
    return finalTimeString
  }

  private fun stopTimer() {
    try {
      // Errors from disposing are printed and swallowed, so stopping never throws.
      disposable.dispose()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
