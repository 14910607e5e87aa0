/*
 * Measures how long a rating dialog stays in front and reports that time as a session event; the
 * dialog is an activity whose simple class name is PlayCoreDialogWrapperActivity. onSessionStarted
 * and onSessionEnded read their clocks on the calling thread. They then go through the same tagged
 * ordered IO queue and sessionExecutor, where the fields are written. The end step reports only if
 * the stored values pass isDetectionReady, then clears them. On Android R and above,
 * onActivityResumed attaches the keyboard detector to the dialog on the main thread, and the
 * report includes its duration.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.configurations.RatingDialogDetectionConfigs
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.sessionV3.providers.SessionDataProvider
import com.instabug.library.util.DeviceStateProvider
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor

internal class RatingDialogDetector(
    private val sessionExecutor: Executor,
    private val sessionDataProvider: SessionDataProvider,
    private val keyboardDurationDetector: KeyboardDurationDetector,
    private val ratingDialogDetectionConfigs: RatingDialogDetectionConfigs,
    private val sessionConfigurations: SessionConfigurations,
) : RatingDialogDetection {
    /**
     * Wall-clock time in microseconds (currentTimeMillis × 1000), read when the end callback fires
     * and sent as the event's timestamp.
     */
    var startTimeMillis: Long? = null
    /**
     * startTime and endTime come from System.nanoTime / 1000, so they are monotonic microseconds
     * that only mean something as a difference.
     */
    var startTime: Long? = null
    var endTime: Long? = null

    private fun reportRatingDialogSession() {
        val durationTime = getDurationTime()
        // Nothing is sent if the session is disabled, a timestamp is null or zero, or the end is
        // not after the start, as with an end that has no recorded start; below R the keyboard
        // duration is 0.
        if (isDetectionReady()) {
            val keyboardDuration =
                if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                    keyboardDurationDetector.duration
                } else {
                    0L
                }
            val ratingDialogData =
                RatingDialogData(
                    startTimeMillis ?: 0,
                    durationTime,
                    keyboardDuration,
                )

            SessionV3Manager.reportEvent(
                SessionEvent.RatingDialogSession(ratingDialogData),
                true,
            )
        }
    }

    /**
     * Null counts as 0. E.g. start 5_000_000 and end 7_500_000 give 2_500_000 µs, which is 2.5 s.
     */
    private fun getDurationTime() = (endTime ?: 0) - (startTime ?: 0)

    /**
     * The end step calls this after its report attempt, whether or not an event was sent, so an
     * old start cannot pair with a later dialog's end.
     */
    private fun resetState() {
        if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
            keyboardDurationDetector.resetIfNeeded()
        }
        startTimeMillis = null
        startTime = null
        endTime = null
    }

    private fun currentMicros() = (System.nanoTime() / 1000)

    private fun Long?.isPositive() = this != null && this > 0

    /**
     * Elvis binds tighter than >, so the last line compares (endTime ?: 0) with (startTime ?: 0).
     */
    private fun isDetectionReady(): Boolean =
        sessionDataProvider.isSessionEnabled &&
            startTime.isPositive() && // start time is positive
            endTime.isPositive() && // end time is positive
            startTimeMillis.isPositive() &&
            endTime ?: 0 > startTime ?: 0

    private fun isTrackingEnabled() =
        ratingDialogDetectionConfigs.isEnabled &&
            sessionConfigurations.isRatingDialogEnabled

    /**
     * The enabled check runs when the queued task runs, not when it is posted, so turning the flag
     * off in between drops the task.
     */
    private fun postIoTask(task: () -> Unit) {
        PoolProvider.postOrderedIOTask(EXECUTOR_TAG) {
            if (isTrackingEnabled()) {
                task()
            }
        }
    }

    /**
     * Same gate as postIoTask, but the body then runs on the main thread, where the keyboard
     * detector is attached.
     */
    private fun postIoTaskIfEnabled(task: () -> Unit) =
        PoolProvider.postOrderedIOTask(EXECUTOR_TAG) {
            if (isTrackingEnabled()) {
                PoolProvider.postMainThreadTask {
                    task.invoke()
                }
            }
        }

    private fun String?.isRatingDialogActivity() =
        this?.trim() ==
            "PlayCoreDialogWrapperActivity"

    override fun onActivityResumed(activity: Activity) {
        sessionExecutor.execute {
            handleActivityResumed(activity)
        }
    }

    private fun handleActivityResumed(activity: Activity) {
        // Matches on the runtime simple class name; an anonymous class has a null simple name and
        // never matches.
        if (activity::class.simpleName.isRatingDialogActivity()) {
            postIoTaskIfEnabled {
                runCatching {
                    if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                        keyboardDurationDetector.attachToActivity(activity)
                    } else InstabugSDKLogger.d(
                        "IBG-Core",
                        "Skipping keyboard duration detection",
                    )
                }
                    .onFailure { throwable ->
                        val errorMessage =
                            "Error while initializing RatingDialogDetection ".constructErrorMessage(
                                throwable,
                            )
                        InstabugCore.reportError(
                            throwable,
                            errorMessage,
                        )
                        InstabugSDKLogger.e(
                            "IBG-Core",
                            errorMessage,
                            throwable,
                        )
                    }
            }
        }
    }

    override fun onSessionEnded(activityName: String?) {
        // Both clocks are read here, before any hop, so time spent waiting in the queues does not
        // stretch the measured duration.
        val endSessionInMicros = currentMicros()
        val startTimeMillisInMicros =
            System.currentTimeMillis() * 1000
        if (activityName.isRatingDialogActivity()) {
            postIoTask {
                sessionExecutor.execute {
                    runCatching {
                        // These fields are written on sessionExecutor, the same executor that
                        // wrote startTime, before reportRatingDialogSession reads them.
                        this.endTime = endSessionInMicros
                        this.startTimeMillis = startTimeMillisInMicros
                        reportRatingDialogSession()
                        resetState()
                    }.onFailure { throwable ->
                        val errorMessage =
                            "Error while ending RatingDialogDetection ".constructErrorMessage(
                                throwable,
                            )
                        InstabugCore.reportError(
                            throwable,
                            errorMessage,
                        )
                        InstabugSDKLogger.e(
                            "IBG-Core",
                            errorMessage,
                            throwable,
                        )
                    }
                }
            }
        }
    }

    override fun onSessionStarted(activityName: String?) {
        val startSessionInMicros = currentMicros()
        if (activityName.isRatingDialogActivity()) {
            postIoTask {
                sessionExecutor.execute {
                    startTime = startSessionInMicros
                }
            }
        }
    }

    companion object {
        private const val EXECUTOR_TAG = "RATING_DIALOG_EXECUTOR"
    }
}
