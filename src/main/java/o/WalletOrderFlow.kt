package o

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletOrderType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The in-house wallet's order of the request's amount (onboarding credits the withdrawal to the new wallet): the
 * order's payment result, or its failure, on the main thread; an order answered without a result is unknown.
 */
class WalletOrderFlow(val base64Request: String, private val checksum: String) : AutoOrderHandler {
    private val disposables = CompositeDisposable()

    override fun autoOrder(orderType: WalletOrderType, autoOrderListener: ResponseListener<PaymentResult>) {
        disposables.add(WalletApi.createOrder(base64Request, checksum, Wallet.ALRALIN, BaselineProvider.currentBaseline(), orderType = orderType)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { autoOrderListener.onEvent(Response.Loading) }
            .subscribe({ order ->
                autoOrderListener.onEvent(order.walletCreateOrder.paymentResult?.let { Response.Complete(it.convert()) }
                    ?: Response.Error(ErrorResult.unknown()))
            }, { autoOrderListener.onEvent(Response.Error(it)) }))
    }

    fun dispose() = disposables.dispose()
}
