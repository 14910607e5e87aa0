/*
 * Takes an "imagePath" extra, hands it to NativeCropImageActivity under "image_path", and reports
 * the outcome to React Native as a "NATIVE_CROP_EVENT". onCreate locks the orientation to
 * portrait, then starts the crop. On an OK result, onActivityResult sends a success event with the
 * path, name, optional mime and size; any other result sends a cancel event. sendSuccess and
 * sendError each emit one event and then finish.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.facebook.react.bridge.WritableNativeMap

import java.io.File

import com.app.dream11.react.Dream11ReactBridge
import common.RNEvent
import common.ReactEventEmitter.emit
import fonts.FileUtils

class NativeCropActivity : AppCompatActivity() {
    private val requestCodeCrop = 31

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the orientation is in place from the start.
        forcePortrait()
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val bundle = intent.extras
        // toString on a missing extra gives the text "null", so the path is never a null
        // reference.
        val filePath = bundle?.get("imagePath").toString()
        try {
            startCrop(filePath)
        } catch (e: Exception) {
            sendError("NATIVE_CROP_EVENT_ERROR")
        }
    }

    private fun forcePortrait() {
        // The lock is skipped on API 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                requestCodeCrop -> {
                    try {
                        val imagePath = data?.extras?.get("image_path") as File
                        sendSuccess(imagePath.absolutePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // Any non-OK result, such as the user backing out of cropping, sends a cancel event.
            sendError("NATIVE_CROP_EVENT_CANCEL")
        }
    }

    private fun startCrop(imagePath: String) {
        val intent = Intent(this, NativeCropImageActivity::class.java)
        intent.putExtra("image_path", imagePath)
        startActivityForResult(intent, requestCodeCrop)
    }

    private fun sendSuccess(imagePath: String?) {
        if (imagePath != null) {
            val path = FileUtils.resolvePath(baseContext, imagePath)
            val reactContext = Dream11ReactBridge.reactContextReference().get()
            val params = WritableNativeMap()
            params.putString("event", "NATIVE_CROP_EVENT_SUCCESS")
            params.putString("filePath", path)
            params.putString("fileName", File(path).name)
            if (FileUtils.getMimeType(path) != null) {
                params.putString("mime", FileUtils.getMimeType(path))
            }
            // size of the cropped file in kilobytes
            params.putString("fileSize", ((File(path).length() / 1024).toInt()).toString())
            emit(reactContext, "NATIVE_CROP_EVENT", RNEvent.Params.Data(params), false)
            finish()
        } else {
            sendError("NATIVE_CROP_EVENT_ERROR")
        }
    }

    private fun sendError(message: String) {
        val reactContext = Dream11ReactBridge.reactContextReference().get()
        val params = WritableNativeMap()
        params.putString("event", message)
        // The same fixed message goes with both error and cancel events.
        params.putString("message", "Something went wrong")
        emit(reactContext, "NATIVE_CROP_EVENT", RNEvent.Params.Data(params), false)
        finish()
    }
}
