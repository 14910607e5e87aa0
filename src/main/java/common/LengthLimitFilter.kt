package common

import android.text.InputFilter

/** Keeps a field's text within the given length; no length, no limit. */
class LengthLimitFilter(maxLength: Int?) : InputFilter.LengthFilter(maxLength ?: Int.MAX_VALUE)
