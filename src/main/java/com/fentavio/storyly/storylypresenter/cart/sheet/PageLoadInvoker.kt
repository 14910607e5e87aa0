/*
 * Loads a cart page through the sheet's pageLoader and holds a loading state until one of two
 * callbacks answers. Each callback posts its work to the list view, restores the default state and
 * calls onComplete. One callback stores the frame and fills the list; the other shows the result
 * text.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.view.View
import android.widget.FrameLayout
import com.fentavio.storyly.storylypresenter.cart.list.CartListView

internal class PageLoadInvoker(
    private val sheet: CartSheetView,
    private val listView: CartListView
) : (StoryCartItem, Int, () -> Unit) -> Unit {
    override fun invoke(item: StoryCartItem, productId: Int, onComplete: () -> Unit) {
        sheet.stateController.state = CartSheetState.Loading

        // If pageLoader is null, nothing else runs and the state stays Loading.
        sheet.pageLoader?.let { action ->
            action(
                item,
                productId,
                { frame ->
                    listView.post {
                        // Only an item list that is present but empty resets the sheet
                        val mustShowCart = frame?.items?.isEmpty() == true
                        if (mustShowCart) {
                            sheet.performAction(CartSheetAction.Default)
                        }
                        sheet.stateController.state = CartSheetState.Default
                        onComplete()
                        // The frame is stored after onComplete runs, even when the frame is null.
                        sheet.stateController.frame = frame

                        // A null frame or a null item list leaves the list view as it was.
                        frame?.items?.let {
                            sheet.runWhenReady { sheet.listView.setup(it) }
                        }
                    }
                },
                { result ->
                    listView.post {
                        sheet.stateController.state = CartSheetState.Default
                        onComplete()

                        // Scrolls back to the top before showing the result text.
                        sheet.scrollViewOf.fullScroll(FrameLayout.FOCUS_UP)
                        sheet.resultView.text = result.text

                        if (sheet.hiddenRow.visibility != View.VISIBLE) {
                            sheet.runWhenReady { sheet.hiddenRow.visibility = View.VISIBLE }
                        }
                    }
                }
            )
        }
    }
}
