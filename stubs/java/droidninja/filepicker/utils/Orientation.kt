package droidninja.filepicker.utils

/**
 * Stand-in for the file picker library's screen orientation (not served), which the chat window hands its picker
 * builder (`fonts.GalleryPicker`, the library's stand-in) before Android 11; the system chooser it opens keeps its own.
 */
enum class Orientation {
    PORTRAIT_ONLY
}
