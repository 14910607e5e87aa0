/*
 * Shows a horizontal progress dialog out of 100 for a download, with an optional Cancel button
 * that forwards to a DownloadCancelListener. show builds and displays the dialog inside a task
 * posted to MainThreadExecutor. Until that task has assigned progressDialog, updateProgress and
 * dismiss do nothing.
 */
package core

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import o.MainThreadExecutor

class DownloadProgressDialog(val context: Context) {
    private var progressDialog: ProgressDialog? = null
    /**
     * This is set inside show's posted task before the button exists, so a Cancel press always
     * finds it initialized.
     */
    private lateinit var cancelListener: DownloadCancelListener

    fun show(downloadRequest: DownloadRequest, listener: DownloadCancelListener) {
           MainThreadExecutor.getInstance().execute {
                    try {
                          cancelListener = listener
                          progressDialog = createProgressDialog(context)
                          val cancelButtonLabel = "Cancel"
                        if (downloadRequest.cancelable)
                            progressDialog?.setButton(DialogInterface.BUTTON_NEGATIVE, cancelButtonLabel,
                                  { _, _ -> cancelListener.onCancel() })
                        if (downloadRequest.message != null)
                            progressDialog?.setMessage(downloadRequest.message)
                    progressDialog?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

    }

    /**
     * Progress arrives as text, so "42" fills 42 of the max 100, and a non-numeric string throws
     * from toInt. Calls made before the dialog is showing are ignored.
     */
    fun updateProgress(s: String) {
        if (progressDialog?.isShowing == true) {
            progressDialog?.progress = s.toInt()
        }
    }

    fun dismiss() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createProgressDialog(context: Context): ProgressDialog {
        return ProgressDialog(context).apply {
            isIndeterminate = false
            max = 100
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            // The dialog is not cancelable, so it can only be closed through the Cancel button or
            // dismiss.
            setCancelable(false)
        }
    }
}
