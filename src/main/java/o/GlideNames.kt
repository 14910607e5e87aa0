package o

/** The renamed Glide types o.CircleCropTransformation names, pointed at Glide's own. */
typealias BitmapTransform = com.bumptech.glide.load.resource.bitmap.BitmapTransformation
typealias BitmapReusePool = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
typealias BitmapTransforms = com.bumptech.glide.load.resource.bitmap.TransformationUtils
