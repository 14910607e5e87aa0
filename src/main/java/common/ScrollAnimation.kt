package common

/** The reaction popup's icon animations (the popup library's, in no file; written from ChatReactionViewGroup's one). */
sealed class ScrollAnimation {
    sealed class Translation : ScrollAnimation() {
        /** The icons slide vertically from range's first offset to its second, in pixels. */
        class Vertical(val range: Pair<Int, Int>) : Translation()
    }
}
