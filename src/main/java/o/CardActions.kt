/*
 * Exposes card actions as static entry points for Java callers; each one either starts
 * CardActivity for a result or hands its arguments unchanged to the object returned by
 * AlraLin.getCard(). The three activity launchers differ only in which CardActivity intent factory
 * they use, and every outcome comes back through the caller's onActivityResult under the
 * requestCode it supplied. The other methods return whatever the AlraLin.getCard() call returns,
 * so completion is reported through the given listener or activity result, not by this object.
 */
package o

import android.app.Activity
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.nonui.AlraLin
import com.alralin.ui.card.CardActivity

internal object CardActions{
        @JvmStatic
        fun startCardActivity(activity: Activity, requestCode: Int,
                              base64Request: String, checksum: String) =
            activity.startActivityForResult(
                CardActivity.newIntent(activity, base64Request, checksum), requestCode
            )

        /**
         * Identical to startCardActivity except that it uses CardActivity.newSaveCardIntent, so
         * the same requestCode handling applies in onActivityResult.
         */
        @JvmStatic
        fun startNewCardActivity(activity: Activity, requestCode: Int,
                                 base64Request: String, checksum: String) =
            activity.startActivityForResult(
                CardActivity.newSaveCardIntent(activity, base64Request, checksum), requestCode
            )

        /**
         * A SavedCardModel with a null cardToken still launches the activity; orEmpty() passes an
         * empty string as the token instead of failing here.
         */
        @JvmStatic
        fun startSavedCardActivity(activity: Activity, requestCode: Int,
                                   base64Request: String, checksum: String,
                                   savedCardModel: SavedCardModel) =
            activity.startActivityForResult(
                CardActivity.newTokenIntent(
                    activity, base64Request, checksum, cardToken = savedCardModel.cardToken.orEmpty()
                ), requestCode
            )

        @JvmStatic
        fun payWithSavedCard(
            activity: Activity, requestCode: Int,
            base64Request: String, checksum: String, cvv: String, cardToken: String,
            consentType: ConsentType,
            firstName: String? = null,
            middleName: String? = null,
            lastName: String? = null
        ) = AlraLin
            .getCard()
            .payWithSavedCard(
                activity, requestCode,
                base64Request, checksum, cvv, cardToken,
                consentType, firstName, middleName, lastName
            )

        @JvmStatic
        fun fetchSavedCards(
            base64Request: String, checksum: String,
            listener: ResponseListener<List<SavedCardModel>>
        ) = AlraLin.getCard().getSavedCards(base64Request, checksum, listener)

        @JvmStatic
        fun deleteCard(
            base64Request: String, checksum: String, cardToken: String,
            listener: ResponseListener<Boolean>
        ) = AlraLin.getCard().delete(base64Request, checksum, cardToken, listener)

        /**
         * The cardNumber is passed through whole; any trimming down to a BIN happens inside
         * getBinInfo, not here.
         */
        @JvmStatic
        fun fetchBinInfo(
            base64Request: String, checksum: String, cardNumber: String,
            paymentFlow: BinDetailsPaymentFlow,
            listener: ResponseListener<BinInfo>
        ) = AlraLin
            .getCard()
            .getBinInfo(base64Request, checksum, cardNumber, paymentFlow, listener)

        @JvmStatic
        fun saveAndPay(
            activity: Activity, requestCode: Int,
            base64Request: String, checksum: String,
            metaData: BinMetaData?,
            cardDetails: CardDetails,
            consentType: ConsentType
        ) = AlraLin
            .getCard()
            .saveAndPay(
                activity, requestCode, base64Request, checksum,
                metaData, cardDetails, consentType
            )
    }
