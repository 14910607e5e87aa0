/*
 * Drives the payments GraphQL client against a local backend. It first sends a wallet OTP to
 * obtain a validate token, then validates a wrong OTP with that token, and expects the call to
 * fail with the server's error code carried in an ErrorResult.
 */
package o;

import static org.junit.Assert.assertTrue;

import com.alralin.commons.ErrorResult;
import com.alralin.graphql.api.WalletOtpValidateMutation;
import com.alralin.graphql.api.WalletSendOtpMutation;
import com.alralin.graphql.type.Customer;
import com.alralin.graphql.type.Wallet;
import com.apollographql.apollo.api.Input;
import io.reactivex.observers.TestObserver;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import org.junit.Test;

/** A refused wallet link OTP through the payments GraphQL client, against the local backend: the server's error code. */
public class PaymentGraphqlApiTest {
    private final PaymentService api = new PaymentGraphqlApi(new OkHttpClient());

    private WalletSendOtpMutation.WalletOtpSend sendOtp(Customer customer) {
        // blockingFirst waits for the first emission, so the OTP is sent while the validate call's
        // arguments are still being built.
        return api.walletSendOtp("mk", "ak", customer, "req", "sum", "device-1", Wallet.PAYTM).blockingFirst();
    }

    private static Customer customer(String id) {
        return new Customer(id, Input.fromNullable("9000000001"), Input.absent(), Input.absent());
    }

    @Test
    public void wrongOtpEndsWithTheServersErrorResult() throws InterruptedException {
        Customer customer = customer("cust-wrong");
        // The token comes from a send for the same customer, which leaves the OTP "000000" as the
        // value under test.
        TestObserver<WalletOtpValidateMutation.WalletOtpValidate> call = api.walletOtpValidate("mk", "ak", customer,
                "000000", sendOtp(customer).getValidateToken(), "req", "sum", "device-1", Wallet.PAYTM, null, null).test();
        // await returns false if the call has not terminated within 20 seconds.
        assertTrue(call.await(20, TimeUnit.SECONDS));
        call.assertError(error -> error instanceof ErrorResult && "INVALID_OTP".equals(((ErrorResult) error).getCode()));
    }
}
