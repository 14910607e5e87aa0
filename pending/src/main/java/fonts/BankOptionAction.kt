/*
 * Wraps a bank-options request as a no-argument function: each invoke runs
 * PaymentSetup.prepareBank first, then BankPayments.fetchBankOptions with the stored values.
 */
package fonts

import com.alralin.commons.ResponseListener

// Closure helper for bank options.
class BankOptionAction(
    private val base64: String,
    private val checkSum: String,
    private val bankOption: String,
    private val listener: ResponseListener<String>
) : () -> Unit {

    override fun invoke() {
        PaymentSetup.prepareBank()

        BankPayments.fetchBankOptions(base64, checkSum, bankOption, listener)
    }
}
