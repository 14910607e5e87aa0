package o

import android.os.Bundle

class BundleWrapper @JvmOverloads constructor(bundle: Bundle = Bundle()) {

    /**
     * The wrapper keeps its own copy, so later changes to the passed bundle are not seen here.
     */
    private val bundle: Bundle = bundle.clone() as Bundle

    fun containsKey(key: String?): Boolean {
        // A null key is always treated as absent.
        return key != null && bundle.containsKey(key)
    }

    // region Getters
    /**
     * @return the boolean value associated with `key`, if present, or `absent()` otherwise.
     */
    fun getBoolean(key: String?): OptionalValue<Boolean> {
        if (!containsKey(key)) {
            return OptionalValue.absent()
        }

        try {
            // A value stored under another type gives absent instead of throwing.
            return OptionalValue.of(bundle[key] as Boolean?)
        } catch (exception: ClassCastException) {
            exception.message
        }

        return OptionalValue.absent()
    }

    /**
     * @return the float value associated with `key`, if present, or `absent()` otherwise.
     */
    fun getFloat(key: String?): OptionalValue<Float> {
        if (!containsKey(key)) {
            return OptionalValue.absent()
        }

        try {
            return OptionalValue.of(bundle[key] as Float?)
        } catch (exception: ClassCastException) {
            exception.message
        }

        return OptionalValue.absent()
    }

    /**
     * @return the long value associated with `key`, if present, or `absent()` otherwise.
     */
    fun getLong(key: String?): OptionalValue<Long> {
        if (containsKey(key) && bundle[key] is Long) {
            return OptionalValue.of(bundle[key] as Long?)
        }

        // An entry stored as an Int is read through getInt and widened.
        val value = getInt(key)

        if (value.isPresent()) {
            return OptionalValue.present(value.get().toLong())
        }

        return OptionalValue.absent()
    }

    /**
     * @return the integer value associated with `key`, if present, or `absent()` otherwise.
     */
    private fun getInt(key: String?): OptionalValue<Int> {
        if (!containsKey(key)) {
            return OptionalValue.absent()
        }

        try {
            return OptionalValue.of(bundle[key] as Int?)
        } catch (exception: ClassCastException) {
            exception.message
        }

        return OptionalValue.absent()
    }
}
