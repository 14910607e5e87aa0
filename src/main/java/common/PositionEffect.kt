package common

import android.view.View

/**
 * The effect on a page of the groups' pager at [position] (0 where it is shown, -1 and 1 a page's width to the left and
 * right) while [BounceBackTouchListener] drags the pager. What the effect is, is in no file: the page keeps its place, as
 * the tree's `o.StoryPageTransformer` keeps the other story viewer's pages.
 */
object PositionEffect {
    @JvmStatic
    fun apply(page: View, position: Float) = Unit
}
