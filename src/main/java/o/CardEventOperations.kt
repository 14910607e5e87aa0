package o

import android.util.Log
import com.alralin.commons.AuthModel
import com.alralin.commons.cards.BinInfo

/** The steps of a card operation (save requested and done, BIN lookup, delete), written to the log. */
object CardEventOperations {
    private const val TAG = "CardEventOperations"

    fun pushEventForRequest(authModel: AuthModel) = Log.i(TAG, "save card requested")

    fun pushEventForSuccess(authModel: AuthModel) = Log.i(TAG, "card saved")

    fun pushEventForEligibilityRequest(authModel: AuthModel, binInfo: BinInfo) = Log.i(TAG, "BIN looked up: ${binInfo.bin}")

    fun sendDeleteCardEvent(authModel: AuthModel, cardToken: String) = Log.i(TAG, "delete card requested")
}
