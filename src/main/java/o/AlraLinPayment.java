/*
 * Runs a wallet payment through a web page opened for result, then turns what the page returns
 * into listener events and analytics. start stores the listener, emits Loading and launches
 * pageIntent with requestCode(); if webUrl is null it emits an unknown error instead. The host
 * activity must forward its results to onActivityResult, which parses a JSON "result" extra with
 * Gson. On success the result's data becomes a PaymentResult sent as Complete; otherwise the
 * result's error code and description are sent as Error. Subclasses can override pageIntent,
 * requestCode and wallet to reuse the same flow for another wallet.
 */
package o;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.Result;
import com.alralin.commons.wallets.Wallet;
import com.alralin.wallets.alralin.AlraLinWebViewActivity;
import com.google.gson.Gson;

public class AlraLinPayment implements PaymentFlow {

    /**
     * Base64 request; asAuthModel decodes it each time it is needed, for analytics and for the
     * amount.
     */
    final private String baseRequest;
    final private String webUrl;
    /**
     * May be null, in which case netAmount treats the fee as 0.
     */
    final private Double fee;

    final private CompositeDisposable disposable;
    /**
     * Set only by start, so a result that arrives before start still logs analytics but sends no
     * events.
     */
    private ResponseListener<PaymentResult> responseListener;

    public AlraLinPayment(String base64Request,
                           String checksum,
                           String webUrl,
                           Double fee) {
        super();
        // Only these two arguments are required; webUrl and fee may be null.
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.baseRequest = base64Request;
        this.webUrl = webUrl;
        this.fee = fee;
        this.disposable = new CompositeDisposable();
    }

    public final String getBaseRequest() {
        return this.baseRequest;
    }

    @Override
    public void start(Activity activity,
                      ResponseListener<PaymentResult> chargeWalletListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(chargeWalletListener, "chargeWalletListener");
        this.responseListener = chargeWalletListener;
        // Loading goes out before launch, so the listener sees it even when the URL is missing.
        chargeWalletListener.onEvent(Response.Loading.INSTANCE);
        String url = this.webUrl;
        // Stays null unless the page was launched, which selects the error below.
        Unit v = null;
        if (url != null) {
            // onActivityResult only handles this request code, so the two must stay the same.
            activity.startActivityForResult(pageIntent(activity, url), requestCode());
            v = Unit.INSTANCE;
        }

        if (v == null) {
            chargeWalletListener.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
        }
    }

    public final void onActivityResult(int requestCode,
                                       int resultCode,
                                       Intent data) {
        if (requestCode == requestCode()) {
            Unit v = null;
            // -1 is Activity.RESULT_OK.
            if (resultCode == -1) {
                Result result = null;
                String stringExtra = data == null ? null : data.getStringExtra("result");
                if (stringExtra != null) {
                    result = new Gson().fromJson(stringExtra, Result.class);
                }


                if (result != null) {
                    Object d = result.getData();
                    if (d != null) {

                        // getData gives a generic Object, so it is written back to JSON and read
                        // again as a PaymentResult.
                        String temp = new Gson().toJson(d, Object.class);
                        Intrinsics.checkNotNullExpressionValue(temp, "Gson().toJson(this, T::class.java)");
                        PaymentResult paymentResult = new Gson().fromJson(temp, PaymentResult.class);
                        // Success is logged only when the status is non-null and equals 1, so a
                        // status of 0 or null logs a failure.
                        WalletAnalytics.INSTANCE.logWalletRechargeStatus(
                                ExtensionsKt.asAuthModel(this.baseRequest),
                                wallet().name(),
                                paymentResult.getStatus() != null && paymentResult.getStatus().intValue() == 1,
                                null, netAmount()
                        );

                        ResponseListener<PaymentResult> res = this.responseListener;
                        if (res != null) {
                            res.onEvent(new Response.Complete<>(paymentResult));
                            v = Unit.INSTANCE;
                        }

                    }
                }

                // Reached with v null when there is no data, no "result" extra, no data object in
                // it, or no listener.
                if (v == null) {
                    WalletAnalytics.INSTANCE.logWalletRechargeStatus(
                            ExtensionsKt.asAuthModel(this.baseRequest),
                            wallet().name(),
                            false,
                            null, netAmount());
                    ResponseListener<PaymentResult> res1 = this.responseListener;
                    if (res1 != null) {
                        res1.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
                    }

                }


            } else {
                // Any other result code, such as a cancel (0), logs a failed recharge before the
                // error is read.
                WalletAnalytics.INSTANCE.logWalletRechargeStatus(
                        ExtensionsKt.asAuthModel(this.baseRequest),
                        wallet().name(),
                        false,
                        null, netAmount());

                // Without a result extra, the listener gets the unknown error below.
                if (data != null && data.hasExtra("result")) {
                    String resultStr = data.getStringExtra("result");
                    Result result = null;
                    if (resultStr != null) {
                        result = new Gson().fromJson(resultStr, Result.class);
                    }

                    if (result != null) {
                        ErrorResult error = result.getError();
                        if (error != null) {
                            ResponseListener<PaymentResult> res = this.responseListener;
                            if (res != null) {
                                String code = error.getCode();
                                String description = error.getDescription();
                                // The code and description are copied into a new ErrorResult for
                                // the listener.
                                res.onEvent(new Response.Error(new ErrorResult(code, description)));
                                v = Unit.INSTANCE;
                            }

                        }
                    }
                }

                // The listener gets an unknown error when there is no result or it has no error object.
                if (v == null) {
                    ResponseListener<PaymentResult> res1 = this.responseListener;
                    if (res1 != null) {
                        res1.onEvent(new Response.Error(ErrorResult.Companion.unknown()));
                    }

                }
            }

        }
    }


    /** The wallet's payment page at url: the in-house wallet's (request code 1511) here. */
    protected Intent pageIntent(Activity activity, String url) {
        return AlraLinWebViewActivity.Companion.newIntent(activity, url);
    }

    protected int requestCode() {
        // start and onActivityResult both call this method, so an override changes both sides
        // together.
        return 1511;
    }

    protected Wallet wallet() {
        return Wallet.ALRALIN;
    }

    // Request amount minus the fee, if any.
    private double netAmount() {
        // For example, an amount of 100.0 with a fee of 2.5 gives 97.5, and a null fee gives
        // 100.0.
        double amount = ExtensionsKt.asAuthModel(this.baseRequest).getAmount();
        Number number = this.fee;
        double feeAmount = number == null ? 0.0 : number.doubleValue();
        return amount - feeAmount;
    }

    @Override
    public void dispose() {
        // Only the disposable is released; the listener stays set.
        this.disposable.dispose();
    }
}
