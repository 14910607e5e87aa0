package o

/**
 * Value type wrapping one name, exposed read-only. The data class equality and hashing compare
 * that name.
 */
data class ReactCallBack(private val _name: String) {
  val name: String
    get() = _name
}
