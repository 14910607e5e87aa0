/*
 * Checks the Play Store for a pending app update, picks an update mode from the update's priority,
 * and starts the in-app update flow or shows a restart prompt. Construction starts the first
 * asynchronous check. onResume re-queries the status, and onStateUpdate receives install progress
 * through the registered listener. onActivityResult retries after an unsuccessful flow. State is
 * held in appUpdateInfo, updateInfoReady and updateMode. updatePriority lives in the companion
 * object, so every instance shares it.
 */
package com.app.dream11.newhome

import android.app.Activity
import android.content.IntentSender
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.app.dream11.R
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager as UpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory as UpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener as InstallStateListener
import fonts.BuildFlags as BuildInfo
import fonts.BuildFlags as DIToCModuleRule

class PlayStoreAppUpdateManager(private val activity: BaseActivity, private val listener: UpdateListener) :
    InstallStateListener,
    DefaultLifecycleObserver {


    /**
     * onResume refreshes this even when no update was accepted, so a non-null value alone does not
     * mean a check succeeded.
     */
    private var appUpdateInfo: UpdateInfo? = null
    /**
     * Set only after a check sees availability code 2, and it is never reset. It gates the three
     * predicates below.
     */
    private var updateInfoReady = false
    /**
     * Holds the type passed to startUpdateFlowForResult and chooses the onResume branch. It starts
     * at 0, so onResume looks for a downloaded status before any check resolves.
     */
    private var updateMode = 0
    private val appUpdateManager: UpdateManager = UpdateManagerFactory.create(activity)


    init {
        // The result arrives later in the success listener, so every predicate stays false until
        // then.
        checkAndStartAppUpdateFlow(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        checkAndHandleDownloadedUpdate()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops install callbacks once the owner is destroyed.
        appUpdateManager.unregisterListener(this)
        super.onDestroy(owner)
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == 11) {
            // After the update is downloaded, show a snackbar prompting the user to restart the app.
            showSnackbar()
        }
    }

    fun forceCheckForUpdate() {
        // Starts the flow whenever an update is available, whatever its priority, reusing the
        // current updateMode.
        checkAndStartAppUpdateFlow(true)
    }

    fun onActivityResult(resultCode: Int) {
        // Only a non-OK result matters. For example, a cancelled flow at priority 5 with type 1
        // allowed restarts the flow.
        if (resultCode != Activity.RESULT_OK) {
            if (isFlexibleUpdateFailed()) {
                checkAndStartAppUpdateFlow(true)
            }
        }
    }

    /**
     * Depends only on priority: 2 gives true, while 0 or 1 give false.
     */
    fun isUpdateDownloaded(): Boolean = appUpdateInfo != null && updateInfoReady && updatePriority >= 2

    fun isInstallingOrDownloading(): Boolean = appUpdateInfo != null && updateInfoReady &&
            appUpdateInfo?.isUpdateTypeAllowed(0) == true &&
            updatePriority in 3..4

    /**
     * This needs exactly 5, and the previous check needs 3 or 4, so at most one of the two holds.
     */
    fun isFlexibleUpdateFailed(): Boolean = appUpdateInfo != null && updateInfoReady &&
            appUpdateInfo?.isUpdateTypeAllowed(1) == true &&
            updatePriority == 5

    private fun checkAndStartAppUpdateFlow(forceAskUserForUpdate: Boolean) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { playStoreAppUpdateInfo: UpdateInfo ->
            if (playStoreAppUpdateInfo.updateAvailability() != 2) {
                listener.onAppUpdateCallback(false)
                return@addOnSuccessListener
            }
            appUpdateInfo = playStoreAppUpdateInfo
            updateInfoReady = true
            // Mock automator builds read the priority from feature config. The companion write
            // affects all instances.
            updatePriority = if (DIToCModuleRule.mock && BuildInfo.isAutomatorBuild) {
                ServiceFactory.getInstance().appService.get().getFeatureConfig().getValue("mock_in_app_update_priority").toInt()
            } else
                playStoreAppUpdateInfo.updatePriority()
            // When the mode is not resolved, a forced start keeps the previous updateMode.
            if (resolveUpdateMode() || forceAskUserForUpdate) {
                startUpdateFlow()
            }
            // send app update info / update availability to the listener after resolving it.
            listener.onAppUpdateCallback(true)
        }

        // Listen for install state changes of the update.
        appUpdateManager.registerListener(this)
    }

    private fun resolveUpdateMode(): Boolean {
        var updateResolved = false
        // For example, priority 4 with type 0 allowed gives mode 0 and true, while priority 2
        // returns false and leaves the mode unchanged.
        when {
            isInstallingOrDownloading() -> {
                updateMode = 0
                updateResolved = true
            }
            isFlexibleUpdateFailed() -> {
                updateMode = 1
                updateResolved = true
            }
        }
        return updateResolved
    }

    private fun checkAndHandleDownloadedUpdate() {
        val appUpdateInfoTask: Task<UpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { playStoreAppUpdateInfo: UpdateInfo ->
            appUpdateInfo = playStoreAppUpdateInfo
            // Mode 0 waits for status 11 and then shows the restart prompt.
            if (updateMode == 0) {
                if (playStoreAppUpdateInfo.installStatus() == 11) {
                    // After the update is downloaded, show a snackbar prompting the user to restart the app.
                    showSnackbar()
                }
            } else {
                if (updateMode == 1) {
                    // Mode 1 restarts the flow when availability is 3, so an unfinished flow
                    // resumes.
                    if (playStoreAppUpdateInfo.updateAvailability() == 3) {
                        updateMode = 1
                        startUpdateFlow()
                    }
                }
            }
        }
    }

    private fun startUpdateFlow() {
        try {
            // Does nothing while no info has been fetched. Results return to the activity under
            // request code 1101.
            appUpdateInfo?.let {
                appUpdateManager.startUpdateFlowForResult(
                    it, updateMode, activity, 1101
                )
            }
        } catch (e: IntentSender.SendIntentException) {
            // The update flow could not be started; ignored.
        }
    }

    private fun showSnackbar() {
        // Build the message to display
        val snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content),
            activity.getString(R.string.update_app_title),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(activity.getString(R.string.restart)) {
            // Complete the downloaded update when the Restart button is clicked.
            appUpdateManager.completeUpdate()
        }
        snackbar.setActionTextColor(-1)
        snackbar.show()
    }

    fun interface UpdateListener {
        /**
         * Receives true once a check accepts an update and false when none is available.
         */
        fun onAppUpdateCallback(updateAllowed: Boolean)
    }

    companion object {
        /**
         * Shared by every instance and kept for the process lifetime.
         */
        private var updatePriority: Int = 0
    }
}
