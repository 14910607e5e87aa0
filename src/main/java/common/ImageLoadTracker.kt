package common

// Written from common.ImageLoadUtils' calls: the image-load tracking of a view with a content description.
// Like the other performance trackers (common.PerformanceTracker), what it measures goes to the debug log.

/** Records that a tracked image (named by its view's content description) has loaded, under its category and tag. */
class ImageLoadTracker {
    fun trackImageLoaded(name: String, category: String?, tag: String?) {
        fonts.PerformanceTracker.record("image $category $tag", name)
    }

    fun trackImageLoadedWithParam(name: String, category: String?, tag: String?, param: String?) {
        fonts.PerformanceTracker.record("image $category $tag $param", name)
    }
}
