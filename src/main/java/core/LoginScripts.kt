/*
 * Builds JavaScript source strings that run on a bank login page and call back into the page's
 * window.JSInterface bridge. Each selector given to element, and each tag and value, goes through
 * JSONObject.quote, so it lands in the script as a quoted, escaped string literal.
 */
package core

import core.OtpSmsParser.exists
import org.json.JSONObject

/** The scripts of the bank page's login assist: they find, fill, watch and click the page's login fields. */
object LoginScripts {
    /**
     * querySelector yields null when nothing matches, so a script built from this throws in the
     * page if its selector finds no element.
     */
    private fun element(selector: String) = "document.querySelector(${JSONObject.quote(selector)})"

    fun checkLoginElementsScript(customerIdSelector: String, passwordSelector: String, loginButtonSelector: String): String =
        "window.JSInterface.loginElementsExist(${exists(customerIdSelector)},${exists(passwordSelector)},${exists(loginButtonSelector)});"

    fun textChangeListenerScript(selector: String, tag: String): String =
        "${element(selector)}.addEventListener('input',function(){window.JSInterface.onInputFieldTextChanged(this.value,${JSONObject.quote(tag)});});"

    fun fillValueScript(selector: String, value: String): String = "${element(selector)}.value=${JSONObject.quote(value)};"

    fun clickListenerScript(selector: String, tag: String): String =
        "${element(selector)}.addEventListener('click',function(){window.JSInterface.onWebPageButtonClicked(${JSONObject.quote(tag)});});"

    fun clickScript(selector: String): String = "${element(selector)}.click();"

    fun focusScript(selector: String): String = "${element(selector)}.focus();"
}
