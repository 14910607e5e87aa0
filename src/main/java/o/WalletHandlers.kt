package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType

// The parts of a WalletSession, as WalletDispatcher and WalletActivity call them and the wallets' classes implement them.

/** A wallet's link flow on WalletActivity: its details once linked. */
interface CenteredConnection {
    fun start(activity: Activity, listener: ResponseListener<WalletDetails>)

    fun release()
}

/** A wallet's charge on WalletActivity. */
interface PaymentFlow {
    fun start(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>)

    fun dispose()
}

interface AutoDebitHandler {
    fun start(autoDebitListener: ResponseListener<PaymentResult>)

    fun dispose()
}

interface UnlinkHandler {
    fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>)
}

interface OtpHandler {
    fun sendOtp(mobileNumber: String, regenerate: Boolean, sendOtpListener: ResponseListener<SendOtpResult>)

    fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>)
}

interface KycHandler {
    fun verifyOtpWithKyc(otp: String, validateToken: String, dreamXWalletInfo: DreamXWalletInfo, verifyOtpListener: ResponseListener<WalletDetails>)

    fun dispose()
}

interface AutoOrderHandler {
    fun autoOrder(orderType: WalletOrderType, autoOrderListener: ResponseListener<PaymentResult>)
}

/** A session whose flows start screens of their own: WalletActivity hands it their results. */
interface ActivityResultHandler {
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}
