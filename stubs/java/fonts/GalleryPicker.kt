package fonts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import droidninja.filepicker.utils.Orientation

/**
 * Stand-in for the photo picker library's builder (not served; its adapters wait in pending/), which the image
 * picker opens before Android 11: its screen hands over to the system's image chooser and answers as the library
 * does, with the chosen images' paths under "SELECTED_PHOTOS" (copied to the cache where the chooser gives content URIs).
 */
class GalleryPicker private constructor() {
    private var limit = 1

    fun limit(count: Int) = apply { limit = count }

    /** The system chooser has no camera entry of the app's, so this only keeps the builder's form. */
    fun allowCamera(allow: Boolean) = this

    fun start(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, Screen::class.java).putExtra(LIMIT, limit), requestCode)
    }

    // The chat window's names for the same builder (it calls it common.FilePickerHelper); the system chooser takes
    // no theme or orientation of the app's.
    fun setMaxCount(count: Int) = limit(count)

    fun setTheme(theme: Int) = this

    fun setOrientation(orientation: Orientation) = this

    fun enableCamera(enable: Boolean) = allowCamera(enable)

    fun start(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(Intent(fragment.requireContext(), Screen::class.java).putExtra(LIMIT, limit), requestCode)
    }

    class Screen : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) {
                val choose = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra(LIMIT, 1) > 1)
                startActivityForResult(choose, 1)
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            val uris = data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
                ?: listOfNotNull(data?.data)
            val paths = uris.take(intent.getIntExtra(LIMIT, 1)).map { FileUtils.resolvePath(this, it.toString()) }
            setResult(resultCode, Intent().putStringArrayListExtra("SELECTED_PHOTOS", ArrayList(paths)))
            finish()
        }
    }

    companion object {
        private const val LIMIT = "limit"

        @JvmStatic
        fun create() = GalleryPicker()
    }
}
