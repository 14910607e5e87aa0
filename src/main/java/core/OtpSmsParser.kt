package core

import com.alralin.graphql.api.GetNetBankingConfigQuery.NetBankingPaymentPage
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Reads the OTP from an SMS with the server's regexes, and builds the page scripts that fill it, resend it or focus
 * the OTP input.
 */
object OtpSmsParser {

    /**
     * The sender must match senderRegex (not checked when either is null: the consent API gives no sender) and the
     * body messageBodyRegex; the OTP is then the first match of otpRegex in the body.
     */
    fun parseSms(sender: String?, senderRegex: String?, messageBodyRegex: String?, otpRegex: String?, message: String): OtpDetails {
        val matched = ArrayList<String>()
        if (sender == null || senderRegex == null || Pattern.compile(senderRegex).matcher(sender).find()) matched.add("sender")
        if (messageBodyRegex == null || Pattern.compile(messageBodyRegex).matcher(message).find()) matched.add("body")
        val otpMatcher = Pattern.compile(otpRegex ?: "").matcher(message)
        if (otpRegex != null && otpMatcher.find()) matched.add("otp")
        val otp = if (matched.size == 3) otpMatcher.group() else null
        return OtpDetails(otp, matched)
    }

    fun buildResendCommand(resendSelector: String): String =
        "document.querySelector(${JSONObject.quote(resendSelector)}).click();"

    fun buildFillOtpCommand(inputSelector: String?, submitSelector: String?, otp: String): String {
        val fill = "var i=document.querySelector(${JSONObject.quote(inputSelector.orEmpty())});i.value=${JSONObject.quote(otp)};" +
            "i.dispatchEvent(new Event('input',{bubbles:true}));"
        return if (submitSelector.isNullOrEmpty()) fill else fill + "document.querySelector(${JSONObject.quote(submitSelector)}).click();"
    }

    fun formatValue(inputSelector: String): String = "document.querySelector(${JSONObject.quote(inputSelector)}).focus();"

    /** The bank's configured page that this address is: its OTP page (otpUrlRegex) or its login page (loginPageUrlRegex). */
    fun findPage(pages: List<NetBankingPaymentPage>, url: String, otpPage: Boolean): NetBankingPaymentPage? =
        pages.firstOrNull { page ->
            val regex = if (otpPage) page.otpUrlRegex else page.loginPageUrlRegex
            regex != null && Pattern.compile(regex).matcher(url).find()
        }

    /** Reports to the page's JSInterface.elementsExist whether the OTP input, submit button and resend link are there. */
    fun checkOtpElementsScript(showResendButton: Boolean, inputSelector: String, submitSelector: String, resendSelector: String?): String =
        "window.JSInterface.elementsExist(${exists(inputSelector)},${exists(submitSelector)}," +
            (if (showResendButton) exists(resendSelector.orEmpty()) else "'true'") + ");"

    fun exists(selector: String): String = "String(document.querySelector(${JSONObject.quote(selector)})!=null)"
}
