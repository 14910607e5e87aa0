package o

/** True when the stored value is missing or empty. */
fun String?.isInvalidUrl(): Boolean = isNullOrEmpty()
