/*
 * Formats an expiry-date EditText into MM/yy as the user types and judges whether the entry lies
 * after the current month. Each change is rewritten by formatInput against previousText and
 * written back with the cursor adjusted. It is then validated, and onDateChanged receives the
 * result with the parsed month and year.
 */
package o

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Calendar

abstract class ExpiryDateWatcher(private val editText: EditText) : TextWatcher {

    /**
     * Two request shapes that share base64Request and checksum; the second adds a mobile number
     * and a validation token.
     */
    sealed class CredentialRequest {
        data class CredentialInput(
            val base64Request: String,
            val checksum: String,
            val credentialEditable: Boolean,
        ) : CredentialRequest()

        data class VerifyCredential(
            val base64Request: String,
            val checksum: String,
            val mobileNumber: String,
            val validateToken: String
        ) : CredentialRequest()
    }

    /**
     * Holds the last text this watcher wrote back; formatInput compares lengths with it to tell a
     * deletion from typing.
     */
    private var previousText: String = editText.text.toString()
    private var dateValid = false
    private var month: Int = 0
    private var year: Int = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(source: CharSequence, start: Int, before: Int, count: Int) {
        // Add a slash when only two numbers (month) are entered
        if (source.toString() != previousText) {
            // setText fires this callback again with the formatted text, which then equals
            // previousText, so the check above stops a loop.
            previousText = formatInput(source.toString())
            val selectionStart = editText.selectionStart
            editText.setText(previousText)

            if (selectionStart >= source.length) {
                editText.setSelection(previousText.length)
            } else {
                try {
                    // A cursor at 2 is moved past the slash to 3; setSelection failures on a
                    // shorter text are ignored.
                    editText.setSelection(if (selectionStart == 2) 3 else selectionStart)
                } catch (e: Exception) {
                }
            }
        }

        // Check is date is valid or not
        dateValid = false
        // Validation uses the unformatted source, so only exactly five characters can pass.
        if (source.length == 5 && isValidExpiry(source.toString())) {
            dateValid = true
        }
        editText.text
        onDateChanged(dateValid, month, year)
    }

    fun formatInput(source: String): String {
        var input = source
        try {
            // Shorter input means a deletion: deleting the slash from "12/" leaves "12", which is
            // trimmed here to "1".
            if (previousText.length > input.length) {
                if (previousText.endsWith("/")) {
                    input = input.substring(0, input.length - 1)
                }
            } else {
                when {
                    // "5" becomes "05/"; a non-digit throws, is caught, and is returned unchanged.
                    input.length == 1 -> {
                        if (Integer.parseInt(input) > 1) {
                            input = "0$input/"
                        }
                    }
                    input.length == 2 -> {
                        if (input.startsWith("0")) {
                            // "00" is cut back to "0", any other month gets the slash
                            input = if (input.endsWith("0")) "0" else "$input/"
                        } else if (input.startsWith("1")) {
                            // "13" is cut back to "1" since no month starts with 13, while "12"
                            // becomes "12/".
                            input = if (Integer.parseInt(input.substring(1)) > 2) {
                                "1"
                            } else {
                                "$input/"
                            }
                        }
                    }
                    // Text of more than two characters without a slash gets one after the second
                    // character, so "123" becomes "12/3".
                    !input.contains("/") -> {
                        if (input.length > 2) {
                            input = "${input.substring(0, 2)}/${input.substring(2)}"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return input
    }

    /**
     * Checks whether this date is valid
     */
    private fun isValidExpiry(date: String): Boolean {
        // date parameter needs to be in format MM/yy
        try {
            if (date.length != 5) {
                return false
            }

            // Get current date
            val currentAndroidDate = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so in March it is 2: entering 03 for this year passes
            // (2 < 3) while 02 fails.
            val currentMonth = currentAndroidDate.get(Calendar.MONTH)
            val currentYear = ("${currentAndroidDate.get(Calendar.YEAR)}").substring(2).toInt()

            // Split into month and year
            val dateSplits = date.split("/")
            if (dateSplits[0].length != 2) {
                return false
            }

            // Get date from entered date string
            month = dateSplits[0].toInt()
            // Parsing fills the shared month and year fields even when the checks below then
            // reject them.
            year = dateSplits[1].toInt()

            // Check for month validity
            if (month < 1 || month > 12) {
                return false
            }

            // Check for year and month validity
            when {
                currentYear < year -> return true
                currentYear == year -> {
                    if (currentMonth < month) return true
                    return false
                }
                else -> return false
            }
        } catch (e: Exception) {
            return false
        }
    }

    protected abstract fun onDateChanged(dateValid: Boolean, month: Int, year: Int)

    fun getDateValid() = dateValid

    override fun afterTextChanged(s: Editable?) {}


}
