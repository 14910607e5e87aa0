/*
 * Holds a saved-card payment's arguments as a no-argument function; each invoke runs
 * PaymentSetup.prepareCards, then passes all five, savedCard included, to
 * CardPayments.payWithSavedCard.
 */
package fonts

import android.app.Activity
import com.alralin.commons.cards.SavedCardModel

// Closure helper for saved card.
class SavedCardAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
    private val savedCard: SavedCardModel
) : () -> Unit {

    override fun invoke() {
        PaymentSetup.prepareCards()

        CardPayments.payWithSavedCard(activity, requestCode, base64, checkSum, savedCard)
    }
}
