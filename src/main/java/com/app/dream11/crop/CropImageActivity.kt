/*
 * Shows an image in a CropImageView so the user can crop and rotate it, saves the result as a
 * fixed PNG in cacheDir, and finishes with that file's absolute path under "image_path". onCreate
 * turns the "image_path" extra into a Uri, then finds the views and wires their listeners. The
 * rotate button and the overlay-release listener set the rotated and cropped flags. valueOf reads
 * those flags to report which edits happened, then returns the result.
 */
package com.app.dream11.crop

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowStateResult
import com.app.dream11.ui.CustomTextView
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.File

import android.webkit.URLUtil
import fonts.AddEditImageBloc as AnalyticsTracker
import fonts.AddEditImageEvent as CropEditEvent
import fonts.ImageSource as CropSource
import fonts.ImageUpdateType as CropStatus
import fonts.AsyncRunner.runInBackground
import o.ViewHelper.showToast

class CropImageActivity : BaseActivity(), CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {

    private var cropImageView: CropImageView? = null
    private var rotateButton: ImageView? = null
    private var cropButton: CustomTextView? = null
    private var cancelButton: CustomTextView? = null
    private var imageUri: Uri? = null
    /**
     * Never reset, so four rotations that bring the image back upright still report a rotation.
     */
    private var rotated = false
    /**
     * Set on every release of the crop frame, so merely touching the frame counts as a crop.
     */
    private var cropped = false
    /**
     * Used both when saving and when building the returned path, so each save overwrites the
     * previous file.
     */
    private var fileName = "cropImage.png"
    /**
     * Falls back to an empty string when the intent has no "source" extra.
     */
    private val source by lazy {
        intent?.extras?.getString("source") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_image)
        intent?.extras?.let {
            it["image_path"]?.let { imageUrl ->
                imageUri = if (URLUtil.isValidUrl(imageUrl as String)) {
                    Uri.parse(imageUrl)
                } else {
                    Uri.fromFile(File(imageUrl))
                }
            }
        }
        // Must run before setupListeners, which uses the view fields these calls fill.
        initViews()
        setupListeners()
    }

    private fun initViews() {
        cropImageView = findViewById(R.id.cropImageView)
        cropButton = findViewById(R.id.cropBtn)
        rotateButton = findViewById(R.id.rotateBtn)
        cancelButton = findViewById(R.id.cancel)
    }

    private fun setupListeners() {
        // With no Uri, no image is loaded and none of the three buttons gets a listener.
        imageUri?.let {
            cropImageView?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.black

                )
            )
            cropImageView?.setImageUriAsync(imageUri)
            cropImageView?.setOnSetImageUriCompleteListener(this)
            cropImageView?.setOnCropImageCompleteListener(this)
            cropImageView?.setOnSetCropOverlayReleasedListener {
                markCropped()
            }
            cropButton?.setOnClickListener {
                reloadCachedImage()
            }
            rotateButton?.setOnClickListener {
                applyRotation()
            }
            cancelButton?.setOnClickListener {
                closeActivity()
            }
        }
    }

    private fun markCropped() {
        cropped = true
    }

    private fun reloadCachedImage() {
        cropImageView?.apply {
            // Same cacheDir/fileName path that valueOf rebuilds for the result.
            val cachedUri = Uri.fromFile(File(cacheDir, fileName))
            // the saved result is delivered to valueOf(result)
            saveCroppedImageAsync(cachedUri)
        }
    }

    private fun applyRotation() {
        rotated = true
        // Each tap adds a further 90 degrees.
        cropImageView?.rotateImage(90)
    }

    private fun closeActivity() {
        finish()
    }

    override fun InstrumentAction(exception: Exception?) {
        // A null exception means nothing is shown.
        if (exception != null) {
            showToast(this, "", getString(R.string.crop_failed_try_again))
        }
    }

    override fun valueOf(result: CropImageView.valueOf?) {
        // The status is computed inside the background task, from the flags as they are when it
        // runs.
        runInBackground {
            val status = when {
                // For example, cropped true and rotated false yields "crop"; both true yields
                // "both".
                cropped && rotated -> "both"
                cropped -> "crop"
                rotated -> "rotate"
                else -> "none"
            }
            val tracker = AnalyticsTracker()
            val cropStatus = CropStatus(status)
            tracker.addEditImage(CropEditEvent(CropSource(source), cropStatus))
        }
        val flowStateResult = FlowStateResult(true)
        val storedImage = File(cacheDir, fileName)
        // The path is returned as a String, as its opener (the chat's image edit screen) reads it.
        flowStateResult.putExtra(
            "image_path",
            storedImage.absolutePath
        )
        // The result is marked true and carries the cached file's path.
        setResultAndFinish(flowStateResult)
    }

}
