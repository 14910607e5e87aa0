/*
 * Lets the user rotate and crop one image, saves the crop into a cache folder and hands the saved
 * file back to the calling screen. `onCreate` locks orientation, empties the folder, names the
 * output after the current time, turns the `image_path` extra into a Uri, binds the views and then
 * wires the listeners. Dragging the crop window or tapping rotate only sets flags. Tapping done
 * starts an asynchronous save, and the save's completion callback reports the kind of edit in the
 * background, puts the output `File` in the result and closes the screen.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.dream11.R
import com.app.dream11.ui.CustomTextView
import com.theartofdev.edmodo.cropper.CropImageView
import fonts.AddEditImageBloc
import fonts.AddEditImageEvent
import fonts.ImageSource
import fonts.ImageUpdateType
import android.webkit.URLUtil.isValidUrl
import fonts.AsyncRunner.runInBackground as launchBlock
import o.ViewHelper.showToast
import java.io.File

class NativeCropImageActivity: AppCompatActivity(), CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {

    /**
     * Read once on first use and forwarded as the `ImageSource` of the edit report; an absent
     * extra becomes an empty string.
     */
    private val source by lazy {
        intent?.extras?.getString("source") ?: ""
    }

    private var cropImageView: CropImageView? = null
    private var imageUri: Uri? = null
    private var cropButton: CustomTextView? = null
    private var rotateButton: ImageView? = null
    private var cancelButton: CustomTextView?=null
    /**
     * Both flags are only ever set, never cleared, and `valueOf` combines them into the reported
     * update type.
     */
    private var rotated = false
    private var cropped = false
    private var imageDir: File? = null
    private val imageDirName = "d11ImageDir"
    private val pathSeparator = "/"
    private var imageName = "d11Image"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lock Orientation
        lockOrientation()

        // Super
        super.onCreate(savedInstanceState)

        // Create Dir
        createImageDir()

        // Image Name
        imageName = System.currentTimeMillis().toString()

        // Layout
        setContentView(R.layout.activity_image_crop)

        // Image Uri
        intent?.extras?.let { map ->
            map["image_path"]?.let { path ->
                val imagePath = path as String
                imageUri =
                    if (isValidUrl(imagePath)) Uri.parse(imagePath) else Uri.fromFile(
                        File(imagePath)
                    )
            }
        }

        // Bind Views
        bindViews()

        // Setup Listeners
        setupListeners()

    }

    private fun bindViews() {
        cropImageView = findViewById(R.id.image)
        cropButton = findViewById(R.id.done)
        rotateButton = findViewById(R.id.rotate)
        cancelButton = findViewById(R.id.cancel)
    }

    private fun lockOrientation() {
        // Android 8.0 (API 26) is left unlocked; on every other version the screen is held in
        // portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * The folder is deleted and recreated on every launch, so an earlier crop does not survive; an
     * exception is only printed and leaves `imageDir` null.
     */
    private fun createImageDir() {
        try {
            val dirPath = cacheDir.toString() + pathSeparator + imageDirName
            val dir = File(dirPath)
            if (dir.exists()) {
                dir.deleteRecursively()
            }
            dir.mkdir()
            imageDir = dir
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupListeners() {
        // Without a parsed Uri no listener is attached, so the done, rotate and cancel buttons do
        // nothing.
        imageUri?.let { uri ->
            cropImageView?.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            cropImageView?.setImageUriAsync(uri)
            cropImageView?.setOnSetImageUriCompleteListener(this)
            cropImageView?.setOnCropImageCompleteListener(this)

            // Any release of the crop window counts as a crop, even if it ends where it started.
            cropImageView?.setOnSetCropOverlayReleasedListener { markCropped() }
            cropButton?.setOnClickListener { loadCroppedImage() }
            rotateButton?.setOnClickListener { rotateImage() }
            cancelButton?.setOnClickListener { closeActivity() }
        }
    }

    private fun markCropped(){
        cropped = true
    }

    // Writes the cropped image into the image directory; completion arrives in the crop callback
    private fun loadCroppedImage(){
        cropImageView?.saveCroppedImageAsync(Uri.fromFile(File(imageDir, imageName)))
    }

    private fun rotateImage() {
        rotated = true
        // Each tap turns the image another 90 degrees; four taps look unchanged, but `rotated`
        // stays true.
        cropImageView?.rotateImage(90)
    }

    private fun closeActivity() {
        finish()
    }


    /**
     * Image-load completion: a non-null error only shows a toast, and the screen stays open.
     */
    override fun InstrumentAction(error: Exception?) {
        if (error != null) {
            showToast(this, "", getString(R.string.failed_image_pick))
        }
    }

    /**
     * Save completion: for example, cropped true and rotated false gives "crop", and neither gives
     * "none".
     */
    override fun valueOf(result: CropImageView.valueOf?) {
        launchBlock {
            val updateType = when {
                cropped && rotated -> "both"
                cropped -> "crop"
                rotated -> "rotate"
                else -> "none"
            }
            AddEditImageBloc().addEditImage(
                AddEditImageEvent(
                    updateType = ImageUpdateType(updateType),
                    source = ImageSource(source)
                )
            )
        }

        val intent = Intent()
        // The `File` goes in as a Serializable extra, and the picker casts it back to `File` under
        // the same key.
        intent.putExtra("image_path", File(imageDir, imageName).absoluteFile)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
