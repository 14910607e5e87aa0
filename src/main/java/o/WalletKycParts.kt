package o

import android.annotation.SuppressLint
import android.provider.Settings
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletMetaMapDetails
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.google.gson.Gson
import fonts.Environment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

// The names WalletOtpValidator (the in-house wallet's KYC handler) calls them by.

/** The device id the in-house wallet's KYC request carries: the device's Android id (empty before AlraLin.init). */
object BaselineProvider {
    @SuppressLint("HardwareIds")
    fun currentBaseline(): String =
        Environment.context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""
}

/** Reports the KYC validation as loading once its request is subscribed. */
class OtpLoadingObserver(private val listener: ResponseListener<WalletDetails>, private val validator: WalletOtpValidator) :
    Consumer<Disposable> {
    override fun accept(disposable: Disposable) = WalletOtpValidator.showLoadingFor(listener, validator)
}

/** The KYC validation's answer as the wallet's details; the partner's meta object, when sent, gives its onboarding details. */
object WalletDetailsMapper {
    fun map(data: WalletValidateOtpWithKycMutation.Data): WalletDetails = with(data.walletValidateOtpWithKyc) {
        val meta = paymentPartnerMeta?.asAlraLinWalletMeta
        WalletDetails(Wallet.ALRALIN, isLinked ?: false, balance, displayMessage ?: meta?.displayMessage, true,
            meta?.let { !it.startSignupFlow }, meta?.creditLimitAvailable, meta?.debitLimitAvailable,
            meta?.meta?.let { Gson().run { fromJson(toJsonTree(it), WalletMetaMapDetails::class.java) } })
    }
}
