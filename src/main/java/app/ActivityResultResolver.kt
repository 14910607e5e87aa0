package app

import android.app.Activity
import android.content.Intent
import com.alralin.commons.wallets.Wallet
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity
import o.AlraLinPayment

/**
 * Mobikwik's charge (WalletSessionImpl's resolver): its payment page at the charge URL, opened for request code 787,
 * whose result is read as the in-house wallet's page result is.
 */
class ActivityResultResolver(base64Request: String, checksum: String, chargeUrl: String?, amount: Double?) :
    AlraLinPayment(base64Request, checksum, chargeUrl, amount) {

    override fun pageIntent(activity: Activity, url: String): Intent = MobikwikWebViewActivity.newIntent(activity, url)

    override fun requestCode() = 787

    override fun wallet() = Wallet.MOBIKWIK
}
