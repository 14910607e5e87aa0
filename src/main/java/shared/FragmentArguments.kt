package shared

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment property kept in its arguments under key (so it outlives recreation); default while unset. */
fun <T> argument(key: String, default: T): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = thisRef.arguments?.get(key) as T? ?: default

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putAll(bundleOf(key to value))
    }
}

/** A fragment property kept in its arguments, null while unset. */
fun <T> argument(key: String): ReadWriteProperty<Fragment, T?> = argument(key, null)

/** A text kept in the fragment's arguments, empty while unset. */
fun stringArgument(key: String): ReadWriteProperty<Fragment, String> = argument(key, "")
