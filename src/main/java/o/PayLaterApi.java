/*
 * Exposes six pay-later operations as static calls answering through a ResponseListener:
 * eligibility check, unlinking, payment initiation, OTP resend, OTP payment and auto-debit
 * payment. Each public method null-checks its arguments, takes one reactive request from
 * BnplRepository, runs it on the io scheduler, observes it on the main thread and attaches a
 * doOnSubscribe hook built from the listener; ResendConsumer's hook emits Loading through
 * startResendLoading. Success becomes Response.Complete and failure Response.Error, except
 * unlinking, which reports failure as Complete(false). Four flows also send request and outcome
 * data to AuthTracker, and each subscription is held in one static CompositeDisposable until it
 * terminates.
 */
package o;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult;
import com.alralin.graphql.api.BnplAutoDebitPayMutation;
import com.alralin.graphql.api.BnplEligibilityQuery;
import com.alralin.graphql.api.BnplInitiatePaymentMutation;
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation;
import com.alralin.graphql.api.BnplPayWithOtpMutation;
import com.alralin.graphql.api.BnplUnlinkUserMutation;
import com.alralin.graphql.type.BNPL;

import java.util.List;

public final class PayLaterApi {
    public static final PayLaterApi INSTANCE = new PayLaterApi();
    /**
     * Shared by all six operations, so one bag holds every in-flight subscription from this class,
     * whichever listener it serves.
     */
    private static final CompositeDisposable repository = new CompositeDisposable();

    private PayLaterApi() {}

    /** Drops a request's subscription from the bag once the request ends, so the bag keeps only those in flight. */
    private static void release(Disposable[] request) {
        // The slot is filled by the assignment inside disposables.add, so it can still be null if
        // the chain terminates before that assignment; the check then skips removal.
        // CompositeDisposable.remove also disposes what it removes.
        if (request[0] != null) {
            repository.remove(request[0]);
        }
    }

    /**
     * Records that an eligibility check was triggered, then delivers Complete with eligible and
     * linked flags, or Error.
     */
    public static void getPayLaterAvailability(String base64Request, String checksum, ResponseListener<PayLaterAvailbilityDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Derived once here only for the trigger tracking; the handlers derive their own from
        // base64Request, while the repository gets the raw base64Request and checksum.
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AuthTracker.INSTANCE.trackEligibilityCheckTriggered(authModel);
        CompositeDisposable disposables = repository;
        BnplRepository bnplRepository = BnplRepository.INSTANCE;
        // One-element array so the doFinally lambda, which may only capture an effectively final
        // variable, can read the Disposable that subscribe returns after the chain is built.
        Disposable[] request = new Disposable[1];
        // observeOn delivers success and error on the main thread, so the listener's Complete and
        // Error events arrive there; doFinally runs once after the stream ends, whichever handler
        // ran.
        disposables.add(request[0] = BnplRepository.getEligibility(BNPL.LAZYPAY, base64Request, checksum)
                .subscribeOn(BackgroundScheduler.io())
                .observeOn(MainScheduler.mainThread()).doOnSubscribe(new AvailabilityConsumer(listener))
                .doFinally(() -> release(request))
                .subscribe(data -> onAvailabilityData(listener, base64Request, data), e -> onAvailabilityError(base64Request, listener, e)));
    }

    private static final void emitAvailabilityLoading(ResponseListener listener) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent(Response.Loading.INSTANCE);
    }

    /**
     * Sends Complete with the response's eligible and linked flags; when data or its eligibility
     * block is null it sends Complete(false, false) and returns before any response tracking.
     * Example: a block with eligible true and linked false is tracked as true and yields
     * Complete(true, false).
     */
    private static final void onAvailabilityData(ResponseListener listener, String base64Request, BnplEligibilityQuery.Data data) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(base64Request, "$base64Request");
        BnplEligibilityQuery.BnplEligibility rule = data == null ? null : data.getBnplEligibility();
        if (rule == null) {
            listener.onEvent(new Response.Complete<>(new PayLaterAvailbilityDetails(false, false)));
            return;
        }
        AuthTracker.trackEligibilityCheckResponse$default(AuthTracker.INSTANCE, ExtensionsKt.asAuthModel(base64Request), rule.isEligible(), null, null, 12);
        listener.onEvent(new Response.Complete<>(new PayLaterAvailbilityDetails(rule.isEligible(), rule.isLinked())));
    }

    private static final void onAvailabilityError(String base64Request, ResponseListener listener, Throwable it) {
        Intrinsics.checkNotNullParameter(base64Request, "$base64Request");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // ErrorResult failures are tracked with their code and description, any other Throwable
        // with only its message; eligibility is recorded as false either way.
        if (it instanceof ErrorResult) {
            AuthTracker analytics = AuthTracker.INSTANCE;
            AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
            ErrorResult errorResult = (ErrorResult) it;
            analytics.trackEligibilityCheckResponse(asAuthModel, false, errorResult.getCode(), errorResult.getDescription());
        } else {
            AuthTracker.trackEligibilityCheckResponse$default(AuthTracker.INSTANCE, ExtensionsKt.asAuthModel(base64Request), false, null, it.getMessage(), 4);
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        listener.onEvent(new Response.Error(it));
    }

    /**
     * Asks the repository to unlink the user and reports whether delinking happened as a Boolean;
     * the unlink attempt is tracked before the request starts.
     */
    public static void checkDelinked(String base64Request, String checksum, ResponseListener<Boolean> isDelinkedListener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(isDelinkedListener, "isDelinkedListener");
        // Unlike the availability flow, this AuthModel is reused by both handlers instead of being
        // derived again.
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        AuthTracker.INSTANCE.trackUnlinkAccount(authModel);
        CompositeDisposable disposables = repository;
        BnplRepository bnplRepository = BnplRepository.INSTANCE;
        Disposable[] request = new Disposable[1];
        disposables.add(request[0] = BnplRepository.unlinkUser(BNPL.LAZYPAY, base64Request, checksum)
                .subscribeOn(BackgroundScheduler.io())
                .observeOn(MainScheduler.mainThread()).doOnSubscribe(new DelinkConsumer(isDelinkedListener))
                .doFinally(() -> release(request))
                .subscribe(user -> onDelinkData(authModel, isDelinkedListener, user), e -> onDelinkError(authModel, isDelinkedListener, e)));
    }

    private static final void emitDelinkLoading(ResponseListener isDelinkedListener) {
        Intrinsics.checkNotNullParameter(isDelinkedListener, "$isDelinkedListener");
        isDelinkedListener.onEvent(Response.Loading.INSTANCE);
    }

    /**
     * Reads isDelinked twice, once for tracking and once for the listener, and both turn a null
     * flag into false. Example: isDelinked null is tracked as false and delivered as
     * Complete(false); true gives Complete(true).
     */
    private static final void onDelinkData(AuthModel authModel, ResponseListener isDelinkedListener, BnplUnlinkUserMutation.BnplUnlinkUser data) {
        Intrinsics.checkNotNullParameter(authModel, "$authModel");
        Intrinsics.checkNotNullParameter(isDelinkedListener, "$isDelinkedListener");
        AuthTracker analytics = AuthTracker.INSTANCE;
        Boolean isDelinked = data.isDelinked();
        boolean delinked = false;
        AuthTracker.trackAccountDelinked$default(analytics, authModel, isDelinked != null ? isDelinked.booleanValue() : false, null, null, 12);
        if (data != null) {
            Boolean result = data.isDelinked();
            if (result != null) {
                delinked = result;
            }
        }
        isDelinkedListener.onEvent(new Response.Complete<>(delinked));
    }

    /**
     * Tracks the failure as the other flows do (code and description for ErrorResult, message
     * otherwise) but reports it as Complete(false), the same value the listener gets for a false
     * or null flag.
     */
    private static final void onDelinkError(AuthModel authModel, ResponseListener isDelinkedListener, Throwable it) {
        Intrinsics.checkNotNullParameter(authModel, "$authModel");
        Intrinsics.checkNotNullParameter(isDelinkedListener, "$isDelinkedListener");
        if (it instanceof ErrorResult) {
            AuthTracker analytics = AuthTracker.INSTANCE;
            ErrorResult errorResult = (ErrorResult) it;
            analytics.trackAccountDelinked(authModel, false, errorResult.getCode(), errorResult.getDescription());
        } else {
            AuthTracker.trackAccountDelinked$default(AuthTracker.INSTANCE, authModel, false, null, it.getMessage(), 4);
        }
        isDelinkedListener.onEvent(new Response.Complete<>(false));
    }

    /**
     * cartItemIds is not null-checked and goes to the repository as given; nothing is tracked
     * before the request, only on its outcome.
     */
    public static void initiatePayLater(String base64Request, String checksum, List<String> cartItemIds, ResponseListener<PayLaterInitiatePaymentResult> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CompositeDisposable disposables = repository;
        BnplRepository bnplRepository = BnplRepository.INSTANCE;
        Disposable[] request = new Disposable[1];
        disposables.add(request[0] = BnplRepository.initiatePayment(BNPL.LAZYPAY, base64Request, checksum, cartItemIds)
                .subscribeOn(BackgroundScheduler.io())
                .observeOn(MainScheduler.mainThread()).doOnSubscribe(new InitiateConsumer(listener))
                .doFinally(() -> release(request))
                .subscribe(payment -> onInitiateData(base64Request, listener, payment), e -> onInitiateError(base64Request, listener, e)));
    }

    private static final void emitInitiateLoading(ResponseListener listener) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent(Response.Loading.INSTANCE);
    }

    /**
     * Tracks the transaction reference and due date, then passes due date first and reference
     * second to PayLaterInitiatePaymentResult.
     */
    private static final void onInitiateData(String base64Request, ResponseListener listener, BnplInitiatePaymentMutation.BnplInitiatePayment data) {
        Intrinsics.checkNotNullParameter(base64Request, "$base64Request");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        AuthTracker.trackInitiatePayResponse$default(AuthTracker.INSTANCE, ExtensionsKt.asAuthModel(base64Request), data.getTxnRefNo(), data.getDueDate(), null, null, 24);
        listener.onEvent(new Response.Complete<>(new PayLaterInitiatePaymentResult(data.getDueDate(), data.getTxnRefNo())));
    }

    private static final void onInitiateError(String base64Request, ResponseListener listener, Throwable it) {
        Intrinsics.checkNotNullParameter(base64Request, "$base64Request");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // A failure has no reference or due date, so both are tracked as null alongside the error
        // code and description, or alongside only the message for other throwables.
        if (it instanceof ErrorResult) {
            AuthTracker analytics = AuthTracker.INSTANCE;
            AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
            ErrorResult errorResult = (ErrorResult) it;
            analytics.trackInitiatePayResponse(asAuthModel, null, null, errorResult.getCode(), errorResult.getDescription());
        } else {
            AuthTracker.trackInitiatePayResponse$default(AuthTracker.INSTANCE, ExtensionsKt.asAuthModel(base64Request), null, null, null, it.getMessage(), 8);
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        listener.onEvent(new Response.Error(it));
    }

    /**
     * Requests a new OTP for the transaction named by transactionRefNo; unlike initiation, neither
     * the response nor a failure is sent to AuthTracker.
     */
    public static void resendPayLaterOtp(String transactionRefNo, String base64Request, String checksum, ResponseListener<PayLaterInitiatePaymentResendResult> listener) {
        Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CompositeDisposable disposables = repository;
        BnplRepository bnplRepository = BnplRepository.INSTANCE;
        Disposable[] request = new Disposable[1];
        disposables.add(request[0] = BnplRepository.initiatePaymentResendOtp(BNPL.LAZYPAY, transactionRefNo, base64Request, checksum)
                .subscribeOn(BackgroundScheduler.io())
                .observeOn(MainScheduler.mainThread()).doOnSubscribe(new ResendConsumer(listener))
                .doFinally(() -> release(request))
                .subscribe(otp -> onResendData(listener, otp), e -> onResendError(listener, e)));
    }

    private static final void emitResendLoading(ResponseListener listener) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent(Response.Loading.INSTANCE);
    }

    /**
     * Copies status and attempts remaining into the resend result unchanged.
     */
    private static final void onResendData(ResponseListener listener, BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp data) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent(new Response.Complete<>(new PayLaterInitiatePaymentResendResult(data.getStatus(), data.getAttemptsRemaining())));
    }

    private static final void onResendError(ResponseListener listener, Throwable it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        listener.onEvent(new Response.Error(it));
    }

    /**
     * Confirms the transaction with the given otp; no AuthTracker call is made on either path.
     */
    public static void payWithOtp(String transactionRefNo, String otp, String base64Request, String checksum, ResponseListener<PaymentResult> listener) {
        Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CompositeDisposable disposables = repository;
        BnplRepository bnplRepository = BnplRepository.INSTANCE;
        Disposable[] request = new Disposable[1];
        disposables.add(request[0] = BnplRepository.payWithOtp(transactionRefNo, otp, BNPL.LAZYPAY, base64Request, checksum)
                .subscribeOn(BackgroundScheduler.io())
                .observeOn(MainScheduler.mainThread()).doOnSubscribe(new PayConsumer(listener))
                .doFinally(() -> release(request))
                .subscribe(payment -> onPayData(listener, payment), e -> onPayError(listener, e)));
    }

    private static final void emitPayLoading(ResponseListener listener) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent(Response.Loading.INSTANCE);
    }

    /**
     * Maps the payment result with PaymentResultMapper; a null payment result, or a mapping that
     * yields null, is reported as Error carrying ErrorResult.Companion.unknown() instead of
     * Complete.
     */
    private static final void onPayData(ResponseListener listener, BnplPayWithOtpMutation.BnplPayWithOtp data) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        BnplPayWithOtpMutation.PaymentResult paymentResult = data.getPaymentResult();
        PaymentResult result = paymentResult != null ? PaymentResultMapper.fromPayWithOtp(paymentResult) : null;
        // Marks whether Complete was sent, so exactly one of Complete or Error reaches the
        // listener.
        VoidResult handled = null;
        if (result != null) {
            listener.onEvent(new Response.Complete<>(result));
            handled = VoidResult.INSTANCE;
        }
        if (handled == null) {
            listener.onEvent(new Response.Error((Throwable) ErrorResult.Companion.unknown()));
        }
    }

    private static final void onPayError(ResponseListener listener, Throwable it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        listener.onEvent(new Response.Error(it));
    }

    /**
     * Pays for the given cart items by auto-debit; the subscribe hook takes base64Request as well
     * as the listener, matching startAutoDebitLoading, which needs it to record the payment
     * trigger.
     */
    public static void payAutoDebit(String base64Request, String checksum, List<String> cartItemIds, ResponseListener<PaymentResult> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CompositeDisposable disposables = repository;
        BnplRepository bnplRepository = BnplRepository.INSTANCE;
        Disposable[] request = new Disposable[1];
        disposables.add(request[0] = BnplRepository.autoDebitPay(BNPL.LAZYPAY, base64Request, checksum, cartItemIds)
                .subscribeOn(BackgroundScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe(new AutoDebitConsumer(base64Request, listener))
                .doFinally(() -> release(request))
                .subscribe(pay -> onAutoDebitData(base64Request, listener, pay),
                        e -> onAutoDebitError(base64Request, listener, e)));
    }

    /**
     * Unlike the other loading emitters, this one also records the payment trigger before sending
     * Loading.
     */
    private static final void emitAutoDebitLoading(String base64Request, ResponseListener listener) {
        Intrinsics.checkNotNullParameter(base64Request, "$base64Request");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        AuthTracker.INSTANCE.trackPaymentTriggered(ExtensionsKt.asAuthModel(base64Request), null, null, false);
        listener.onEvent(Response.Loading.INSTANCE);
    }

    /**
     * Tracks the response before the mapped result is checked, so a response with a null or
     * unmappable payment result is still tracked and then reaches the listener as Error with
     * ErrorResult.Companion.unknown().
     */
    private static final void onAutoDebitData(String base64Request, ResponseListener listener, BnplAutoDebitPayMutation.BnplAutoDebitPay data) {
        Intrinsics.checkNotNullParameter(base64Request, "$base64Request");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        BnplAutoDebitPayMutation.PaymentResult paymentResult = data.getPaymentResult();
        PaymentResult result = paymentResult != null ? PaymentResultMapper.fromAutoDebit(paymentResult) : null;
        AuthTracker.trackPaymentResponse$default(AuthTracker.INSTANCE, ExtensionsKt.asAuthModel(base64Request), null, null, false, null, null, 48);
        VoidResult handled = null;
        if (result != null) {
            listener.onEvent(new Response.Complete<>(result));
            handled = VoidResult.INSTANCE;
        }
        if (handled == null) {
            listener.onEvent(new Response.Error((Throwable) ErrorResult.Companion.unknown()));
        }
    }

    /**
     * Tracks failures with code and description for ErrorResult, or only the message otherwise,
     * then passes the original Throwable on as Error.
     */
    private static final void onAutoDebitError(String base64Request, ResponseListener listener, Throwable it) {
        Intrinsics.checkNotNullParameter(base64Request, "$base64Request");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        if (it instanceof ErrorResult) {
            AuthTracker analytics = AuthTracker.INSTANCE;
            AuthModel asAuthModel = ExtensionsKt.asAuthModel(base64Request);
            ErrorResult errorResult = (ErrorResult) it;
            analytics.trackPaymentResponse(asAuthModel, null, null, false, errorResult.getCode(), errorResult.getDescription());
        } else {
            AuthTracker.trackPaymentResponse$default(AuthTracker.INSTANCE, ExtensionsKt.asAuthModel(base64Request), null, null, false, null, it.getMessage(), 16);
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        listener.onEvent(new Response.Error(it));
    }

    // Entry points used by the subscription callbacks in this package.
    public static void startPayLoading(ResponseListener listener) {
        emitPayLoading(listener);
    }

    /**
     * Runs the same mapping as the payWithOtp success handler, so a response without a mappable
     * payment result produces Error rather than Complete.
     */
    public static void deliverPayResult(ResponseListener listener, BnplPayWithOtpMutation.BnplPayWithOtp otp) {
        onPayData(listener, otp);
    }

    public static void startDelinkLoading(ResponseListener listener) {
        emitDelinkLoading(listener);
    }

    public static void startAutoDebitLoading(String base64Request, ResponseListener listener) {
        emitAutoDebitLoading(base64Request, listener);
    }

    public static void startInitiateLoading(ResponseListener listener) {
        emitInitiateLoading(listener);
    }

    public static void startAvailabilityLoading(ResponseListener listener) {
        emitAvailabilityLoading(listener);
    }

    /**
     * Called by ResendConsumer when the resend request is subscribed.
     */
    public static void startResendLoading(ResponseListener listener) {
        emitResendLoading(listener);
    }
}
