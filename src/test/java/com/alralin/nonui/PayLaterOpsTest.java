package com.alralin.nonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.alralin.commons.ErrorResult;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.paylater.PayLaterAvailbilityDetails;
import com.alralin.commons.paylater.PayLaterEnum;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult;
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pay later against the local payment backend: eligibility, pay with OTP (after a resend), auto-debit, unlink. */
@RunWith(RobolectricTestRunner.class)
public class PayLaterOpsTest {
    private static final String REQUEST = Base64.getUrlEncoder().encodeToString(("{\"merchantKey\":\"mk\",\"accountKey\":\"ak\","
            + "\"orderNumber\":\"ORD-L\",\"amount\":60.0,\"customer\":{\"id\":\"cust-later\"}}").getBytes(StandardCharsets.UTF_8));
    private static final PayLaterEnum LAZY_PAY = PayLaterEnum.LAZY_PAY;

    private final PayLaterOps payLater = AlraLin.getPayLater();
    private final List<Response<?>> events = new ArrayList<>();

    private Object awaitEnd() throws InterruptedException {
        for (int i = 0; i < 500 && (events.isEmpty() || events.get(events.size() - 1) instanceof Response.Loading); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Response<?> last = events.remove(events.size() - 1);
        return last instanceof Response.Complete ? ((Response.Complete<?>) last).getData() : ((Response.Error) last).getThrowable();
    }

    @Test
    public void linksByPayingWithTheOtpThenAutoDebitsUntilUnlinked() throws InterruptedException {
        payLater.getEligibility(REQUEST, "sum", events::add, LAZY_PAY);
        assertFalse(((PayLaterAvailbilityDetails) awaitEnd()).isLinked());
        payLater.initiatePayment(REQUEST, "sum", null, events::add, LAZY_PAY);
        String reference = ((PayLaterInitiatePaymentResult) awaitEnd()).getTransactionRefNo();
        payLater.initiatePaymentWithResendOtp(reference, REQUEST, "sum", events::add, LAZY_PAY);
        assertEquals(1, ((PayLaterInitiatePaymentResendResult) awaitEnd()).getAttemptsRemaining());
        payLater.payWithOtp(reference, "0000", REQUEST, "sum", events::add, LAZY_PAY);
        assertEquals("LP_INCORRECT_OTP", ((ErrorResult) awaitEnd()).getCode());
        payLater.payWithOtp(reference, "1234", REQUEST, "sum", events::add, LAZY_PAY);
        assertEquals("ORD-L", ((PaymentResult) awaitEnd()).getOrderId());

        payLater.autoDebit(REQUEST, "sum", null, events::add, LAZY_PAY);
        assertEquals("SUCCESS", ((PaymentResult) awaitEnd()).getStatusName());
        payLater.unLink(REQUEST, "sum", events::add, LAZY_PAY);
        assertTrue((Boolean) awaitEnd());
        payLater.autoDebit(REQUEST, "sum", null, events::add, LAZY_PAY);
        assertEquals("BNPL_NOT_LINKED", ((ErrorResult) awaitEnd()).getCode());
    }
}
