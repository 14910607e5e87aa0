/*
 * Models a raw log list result as either a Success holding two byte arrays, the list and its
 * signature, or an open Failure class.
 */
package o

internal sealed class RawLogListResult {
    internal data class Success(val logList: ByteArray, val signature: ByteArray) : RawLogListResult() {
        /**
         * Arrays are compared by content, because data-class equality would compare array
         * references, so two equal copies would differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Success

            if (!logList.contentEquals(other.logList)) return false
            if (!signature.contentEquals(other.signature)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = logList.contentHashCode()
            result = 31 * result + signature.contentHashCode()
            return result
        }
    }

    internal open class Failure() : RawLogListResult()
}
