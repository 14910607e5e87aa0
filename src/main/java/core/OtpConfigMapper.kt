package core

import com.alralin.graphql.api.GetNetBankingConfigQuery.NetBankingPaymentPage

/** A bank's OTP page as the OTP sheet's config. */
object OtpConfigMapper {
    fun toOtpConfig(page: NetBankingPaymentPage): OtpConfig =
        OtpConfig(page.otpInputField, page.otpSubmitButton, page.otpResendLink, page.timer, page.resendLimit, false)
}
