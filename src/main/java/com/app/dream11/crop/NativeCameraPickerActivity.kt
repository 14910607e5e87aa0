/*
 * Opens the system camera, optionally passes the photo through NativeCropImageActivity, and
 * reports the outcome to React Native as a "NATIVE_CAMERA_EVENT". onCreate reads shouldCrop, then
 * launches the camera only when the permission relay emits PermissionEnum.SUCCESS. The photo is
 * written to a file in externalCacheDir and shared with the camera through a FileProvider Uri.
 * onActivityResult routes by request code: a capture either opens the crop screen or sends
 * success, and a crop sends success. sendSuccess and sendEvent each emit one event and then
 * finish.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap

import java.io.File

import com.app.dream11.react.Dream11ReactBridge
import common.RNEvent
import common.ReactEventEmitter.emit
import shared.UiSchedulers as AppSchedulers
import fonts.FileUtils
import fonts.UriUtils

class NativeCameraPickerActivity : BaseActivity() {

    private val requestCodeCapture = 35
    private val requestCodeCrop = 36
    private val authority = "com.app.sampleapp.provider"
    /**
     * Fixed once per instance, so the capture and later reads use the same file; a recreated
     * activity gets a new name.
     */
    private val capturedFileName = "SampleApp_Img_" + System.currentTimeMillis() + ".jpg"
    /**
     * Cropping stays on unless the extra says otherwise.
     */
    private var shouldCrop: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        intent.extras?.let {
            it["shouldCrop"]?.let { key ->
                shouldCrop = key.toString().lowercase() == "true"
            }
        }
        compositeDisposable.add(
            permissionObservable()
                .subscribeOn(AppSchedulers.mainThread())
                .observeOn(AppSchedulers.mainThread())
                .subscribe {
                    // Any value other than SUCCESS is reported as a missing camera permission, and
                    // the activity finishes.
                    if (it == PermissionEnum.SUCCESS) {
                        launchCamera()
                    } else {
                        sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
                    }
                }
        )
    }

    override fun shouldSetOrientation(): Boolean {
        // Returns false only on API 26.
        return Build.VERSION.SDK_INT != 26
    }

    private fun permissionObservable() =
        ServiceFactory.getInstance().platformService.get().permissionProvider().permissionRelay()

    private fun capturedFileUri(): Uri {
        // FileProvider.getUriForFile throws if the authority has no provider covering this file;
        // launchCamera catches that.
        return FileProvider.getUriForFile(this, authority, capturedFile())
    }

    private fun capturedFile(): File {
        return File(externalCacheDir, capturedFileName)
    }

    private fun launchCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            UriUtils.grantUriPermissions(this, intent, capturedFileUri())
            // A failure anywhere in this block, such as no app handling the capture intent, is
            // reported as the no-permission event.
            startActivityForResult(intent, requestCodeCapture)
        } catch (exception: Exception) {
            exception.printStackTrace()
            sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                requestCodeCapture -> {
                    try {
                        // The camera's access to the Uri is revoked before the file is used.
                        UriUtils.revokeUriPermissions(this, capturedFileUri())
                        if (shouldCrop) openCrop(capturedFile().absolutePath) else sendSuccess(
                            capturedFile().absolutePath
                        )
                    } catch (exception: Exception) {
                        sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
                    }
                }
                requestCodeCrop -> {
                    val file = data?.extras?.get("image_path") as File
                    sendSuccess(file.absolutePath)
                }
            }
        } else {
            // Any non-OK result from the camera or the crop screen, including backing out, is
            // reported as cancelled.
            sendEvent("NATIVE_CAMERA_EVENT_CANCELLED")
        }
    }

    private fun openCrop(filePath: String) {
        val intent = Intent(this, NativeCropImageActivity::class.java)
        intent.putExtra("image_path", filePath)
        startActivityForResult(intent, requestCodeCrop)
    }

    private fun sendSuccess(imagePath: String?) {
        if (imagePath != null) {
            try {
                // The file name and mime come from the resolved path, while the size below is read
                // from the original imagePath.
                val path = FileUtils.resolvePath(baseContext, imagePath)
                val reactContext = Dream11ReactBridge.reactContextReference().get()
                val params = WritableNativeMap()
                params.putString("event", "NATIVE_CAMERA_EVENT_SUCCESS")
                params.putString("filePath", path)
                params.putString("fileName", File(path).name)
                // The "mime" key is left out when no type is found.
                if (FileUtils.getMimeType(path) != null) {
                    params.putString("mime", FileUtils.getMimeType(path))
                }
                // size of the captured file in megabytes
                params.putString(
                    "fileSize", ((File(imagePath).length().toFloat() / 1000000).toString())
                )
                emit(reactContext, "NATIVE_CAMERA_EVENT", RNEvent.Params.Data(params), false)
                finish()
            } catch (e: Exception) {
                sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
            }
        } else {
            sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
        }
    }

    private fun sendEvent(message: String) {
        val reactContext = Dream11ReactBridge.reactContextReference().get()
        val params = WritableNativeMap()
        params.putString("event", message)
        emit(reactContext, "NATIVE_CAMERA_EVENT", RNEvent.Params.Data(params), false)
        finish()
    }
}
