/*
 * Picks one image, sends it through the crop screen and reports the result to React Native as a
 * `NATIVE_PICKER_EVENT` map. On Android 11 (API 30) and later it opens the system chooser
 * directly; earlier versions first ask for storage write permission and then open `GalleryPicker`,
 * limited to one photo with no camera. `onActivityResult` tells the two results apart by request
 * code: a pick result starts `NativeCropImageActivity`, and the crop result goes to `sendSuccess`.
 * Failures, an empty selection and non-OK results go to `sendEvent`. Both reporting methods finish
 * the activity after emitting.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import com.app.dream11.react.Dream11ReactBridge
import common.RNEvent
import common.ReactEventEmitter.emit
import fonts.GalleryPicker
import io.reactivex.schedulers.Schedulers.io as ioScheduler
import fonts.FileUtils.getMimeType as mimeType
import fonts.FileUtils.resolvePath
import java.io.File

class NativeImagePickerActivity : BaseActivity() {
    /**
     * Parsed through `toString`, so a Boolean true or the string "TRUE" both enable it, and a
     * missing extra becomes "null" and therefore false.
     */
    private var shouldCompress: Boolean = false
    private val compressionPercentage: Int = 80
    /**
     * Both request codes only route results in `onActivityResult`: 32 marks a picker result and 31
     * marks a crop result.
     */
    private val pickRequestCode: Int = 32
    private val cropRequestCode: Int = 31
    /**
     * Because this is fixed at true, a picked image goes to the crop screen on both the API 30+
     * path and the older path.
     */
    private val useDirectPath = true

    /**
     * Fallback height and width for compression when no bounds can be read.
     */
    private val defaultDimension = 1200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        actionBar?.hide()

        shouldCompress = intent.extras?.get("shouldCompress").toString().lowercase() == "true"

        // API 30 and later skip the storage permission request and use `ACTION_GET_CONTENT` with
        // any image MIME type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val getContentIntent = Intent(Intent.ACTION_GET_CONTENT)
            getContentIntent.type = "image/*"
            startActivityForResult(
                Intent.createChooser(
                    getContentIntent,
                    "CHOOSE_PIC"
                ), pickRequestCode
            )
        } else {
            // The permission request and the `GalleryPicker` launch both run on the io scheduler.
            // The subscription is kept in `compositeDisposable`.
            val disposable = storagePermission()
                .subscribeOn(ioScheduler())
                .observeOn(ioScheduler())
                .subscribe {
                    when (it) {
                        PermissionEnum.SUCCESS -> {
                            val imagePicker = GalleryPicker.create().limit(1).allowCamera(false)
                            imagePicker.start(this, pickRequestCode)
                        }

                        else -> {
                            // A refused permission emits the event and closes this activity.
                            sendEvent("NATIVE_PICKER_PERMISSION_MISSING")
                        }
                    }
                }
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Uses the same API 26 exemption that `NativeCropImageActivity` applies to its portrait lock.
     */
    override fun shouldSetOrientation(): Boolean {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result from either request is reported as a cancel, including leaving the
        // crop screen through its cancel button or back.
        if (resultCode == Activity.RESULT_OK) {
            when {
                data != null && requestCode == pickRequestCode -> {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val uri: Uri? = data.data
                            when {
                                useDirectPath -> {
                                    startCropActivity(uri.toString())
                                }

                                shouldCompress -> {
                                    val options = uri?.let { readImageOptions(it) }
                                    // `options` is null only when `uri` is null, and only then is
                                    // 1200 used for each dimension.
                                    val height = options?.outHeight ?: defaultDimension
                                    val width = options?.outWidth ?: defaultDimension
                                    compressImage(
                                        File(uri.toString()),
                                        height,
                                        width,
                                        compressionPercentage
                                    )
                                        .subscribeOn(ioScheduler())
                                        .observeOn(ioScheduler())
                                        .subscribe {
                                            sendSuccess(it?.path)
                                        }
                                }

                                else -> {
                                    sendSuccess(uri.toString())
                                }
                            }
                        } else {
                            // Paths returned by `GalleryPicker` under `SELECTED_PHOTOS`; only the
                            // first is used, matching `limit(1)`.
                            val selectedImagePath =
                                data.extras?.getStringArrayList("SELECTED_PHOTOS")
                            // An empty list, or a first path whose file doesn't exist, is
                            // reported as an error event.
                            if (!selectedImagePath.isNullOrEmpty()) {
                                selectedImagePath?.let { list ->
                                    list[0]?.also { path ->
                                        if (File(path).exists()) {
                                            if (useDirectPath) {
                                                startCropActivity(path)
                                            } else {
                                                sendSuccess(path)
                                            }
                                        } else {
                                            sendEvent("NATIVE_PICKER_EVENT_ERROR")
                                        }
                                    } ?: sendEvent("NATIVE_PICKER_EVENT_ERROR")
                                }
                            } else {
                                sendEvent("NATIVE_PICKER_EVENT_ERROR")
                            }
                        }

                    } catch (e: Exception) {
                        sendEvent("NATIVE_PICKER_EVENT_ERROR")
                    }
                }

                // A pick result with null data is reported as an error event.
                requestCode == pickRequestCode -> sendEvent("NATIVE_PICKER_EVENT_ERROR")

                requestCode == cropRequestCode -> {
                    // `NativeCropImageActivity` returns the saved crop as a `File`, and its
                    // absolute path becomes the reported path.
                    sendSuccess((data?.extras?.get("image_path") as File).absolutePath)
                }
            }
        } else {
            sendEvent("NATIVE_PICKER_EVENT_CANCEL")
        }
    }


    /**
     * Emits a success map with the resolved path, file name, optional MIME type and size, then
     * finishes. A null path, or any exception while building or emitting the map, becomes an error
     * event instead.
     */
    private fun sendSuccess(path: String?) {
        if (path == null) {
            sendEvent("NATIVE_PICKER_EVENT_ERROR")
        } else {
            try {
                // `resolvePath` gives the path used for `filePath`, `fileName` and `mime`; the
                // size below is read from the path as passed in.
                val pathFromUri = resolvePath(baseContext, path)
                val contextOfType = Dream11ReactBridge.reactContextReference().get()

                val map = WritableNativeMap().apply {
                    putString("event", "NATIVE_PICKER_EVENT_SUCCESS")
                    putString("filePath", pathFromUri)
                    putString("fileName", File(pathFromUri).name)
                    // The `mime` key is left out entirely when no type is found, rather than set
                    // to null.
                    if (mimeType(pathFromUri) != null) {
                        putString("mime", mimeType(pathFromUri))
                    }
                    val sizeBytes = File(path).length().toFloat()
                    // Size in decimal megabytes, for example 2,500,000 bytes gives "2.5".
                    putString("fileSize", (sizeBytes / 1000000).toString())
                }
                emit(
                    contextOfType,
                    "NATIVE_PICKER_EVENT",
                    RNEvent.Params.Data(map),
                    false
                )
                finish()
            } catch (e: Exception) {
                sendEvent("NATIVE_PICKER_EVENT_ERROR")
            }
        }
    }

    /**
     * Every non-success outcome goes through here, and the same message text is attached whatever
     * the event name.
     */
    private fun sendEvent(message: String) {
        val contextOfType = Dream11ReactBridge.reactContextReference().get()
        val map = WritableNativeMap().apply {
            putString("event", message)
            putString("message", "User cancelled image selection")
        }
        emit(
            contextOfType,
            "NATIVE_PICKER_EVENT",
            RNEvent.Params.Data(map),
            false
        )
        finish()
    }

    /**
     * The permission result is emitted as a `PermissionEnum`, and only `SUCCESS` opens the
     * gallery.
     */
    private fun storagePermission() =
        ServiceFactory.getInstance().platformService.get().askForStorageWritePermission()

    /**
     * The subscriber reads `path` from the emitted value and passes it to `sendSuccess`.
     */
    private fun compressImage(file: File, height: Int, width: Int, percentage: Int) =
        ServiceFactory.getInstance().platformService.get()
            .compress(file.path, height, width, percentage)

    /**
     * The crop screen receives the raw picked path or Uri string, and its result returns here with
     * `cropRequestCode`.
     */
    private fun startCropActivity(path: String) {
        val intent = Intent(this, NativeCropImageActivity::class.java)
        intent.putExtra("image_path", path)
        startActivityForResult(intent, cropRequestCode)
    }

    /**
     * `inJustDecodeBounds` makes `decodeFile` fill only `outWidth` and `outHeight` without keeping
     * pixel data. The Uri string is read as a plain file path.
     */
    private fun readImageOptions(uri: Uri): BitmapFactory.Options {
        val extractor = BitmapFactory.Options()
        extractor.inJustDecodeBounds = true
        val filePath = uri.let { File(it.toString()).absolutePath }
        BitmapFactory.decodeFile(filePath, extractor)
        return extractor
    }

}
