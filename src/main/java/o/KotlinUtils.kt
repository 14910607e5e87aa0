package o

import android.content.Context
import android.content.Intent
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableArray
import java.io.Serializable
import shared.BuildConfig
import kotlin.LazyThreadSafetyMode
import io.reactivex.Observable
import retrofit2.Call

// Runs the block on a scheduler; errors are consumed without rethrowing
fun executeAsync(block: () -> Unit) =
    Observable.fromCallable<Any> {
        block()
    }.subscribeOn(taskSchedulerProvider.scheduler())
        .subscribe({}, { it.message })

/**
 * Unlike executeAsync, this subscribes with no error callback and uses schedulerProvider rather
 * than taskSchedulerProvider.
 */
fun subscribeBlock(block: () -> Unit) {
    Observable.fromCallable {
        block()
    }.subscribeOn(schedulerProvider.scheduler())
        .subscribe()
}

// True when the status is neither NOT_STARTED nor UP_COMING
fun MatchStatus.isNeitherNotStartedNorUpcoming(): Boolean =
    !arrayOf(
        MatchStatus.NOT_STARTED,
        MatchStatus.UP_COMING
    ).contains(this)


// Converts an object to an int or default int if could not
fun Serializable?.toIntOrDefault(default: Int): Int {
    // A Number is truncated, not rounded: 3.9 gives 3. A null receiver or any other type gives
    // default.
    return when (val value = this) {
        is Number -> value.toInt()
        is String -> {
            try {
                // Only plain integer text parses: "12" gives 12, while "12.0" or " 12" fall back
                // to default.
                value.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                default
            }
        }

        else -> default
    }
}

// Converts an object to a long or default long if could not
fun Serializable?.toLongOrDefault(default: Long?): Long? {
    // A null receiver, or anything that is neither Number nor String, yields default, which may
    // itself be null.
    return when (val value = this) {
        is Number -> value.toLong()
        is String -> {
            try {
                java.lang.Long.parseLong(value)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                default
            }
        }

        else -> default
    }
}

// Converts an object to an string or default string if could not
fun Serializable?.toStringOrDefault(default: String?): String? =
    when (val value = this) {
        is String -> value
        else -> default
    }

// Replaces the first word with the given initials (or its first letter when none are given) and trims the result
fun String?.trimAndCollapse(initials: String?): String {
    if (this == null) return ""
    return try {
        val s = this.split(" ")
        var newName: String = this
        // Splits on single spaces, so " Ann Lee" yields an empty first token. substring then
        // throws and the catch returns the input untrimmed.
        if (s.size > 1) {
            newName =
                if (initials.isNullOrBlank()) {
                    "${s[0].substring(0, 1)} "
                } else {
                    "$initials "
                }
            // Example: "John Ronald Smith" with no initials gives "J Ronald Smith"; with "JR" it
            // gives "JR Ronald Smith".
            for (i in s.indices) {
                if (i != 0) {
                    newName = "$newName${s[i]} "
                }
            }
        }
        newName = newName.trim()
        newName
    } catch (e: Exception) {
        this
    }
}

fun AppStateManager.trackEvent(name: String,
                               properties: Map<String, Serializable>? = null,
                               category: EventCategory = EventCategory.`$UNKNOWN`) {
    // Runs off the caller's thread, and any failure in building or sending the event is swallowed.
    executeAsync {
        val trackEvent = NewEvents(name, category)
        properties?.forEach { (key, value) -> trackEvent.addProperty(key, value) }
        this.trackEvent(trackEvent)
    }
}

fun AppStateManager.trackCodegenEvent(name: String,
                                      properties: Map<String, Serializable>? = null,
                                      category: EventCategory = EventCategory.`$UNKNOWN`) {
    // Unlike trackEvent, this runs on the calling thread, so exceptions reach the caller.
    val trackEvent = NewEvents(name, category)
    properties?.forEach { (key, value) -> trackEvent.addProperty(key, value) }
    trackCodegenEvent(trackEvent)
}

fun Context.installedLauncherPackages(): Map<String, String> {
    // We only care about launchable APKs
    val mainIntent = Intent(Intent.ACTION_MAIN, null).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
    val apps = packageManager.queryIntentActivities(mainIntent, 0)
        .filter { it.activityInfo.packageName != null }
    // A package with several launcher activities keeps only the label of the last one, because
    // associate overwrites duplicate keys.
    return apps.associate { it.activityInfo.packageName to it.loadLabel(packageManager).toString() }
}

fun <T> Call<T>?.createSingle(): Observable<T> = Observable.create<T> { emitter ->
    this?.enqueue(LoadCanceledCallback(emitter))
}

//  For lazy loading of objects
fun <T> lazyValue(initializer: () -> T): Lazy<T> {
    // NONE takes no lock, so the first access must come from one thread, or the initializer may
    // run more than once.
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

fun List<String>.toReadableArray(): ReadableArray {
    val writableArray: WritableArray = Arguments.createArray()
    this.forEach { item ->
        writableArray.pushString(item)
    }
    return writableArray
}

/**
 * Returns null both on success and when shouldTrack is false and the block is skipped. A failure
 * is logged and returned, not rethrown.
 */
fun tryCatchBlock(shouldTrack: Boolean, block: () -> Unit): Exception? {
    return try {
        if (shouldTrack)
            block()
        null
    } catch (exception: Exception) {
        ExceptionLogger("KotlinUtils#tryCatchBlock").log(exception)
        exception
    }
}

/**
 * Executes a block only on automation builds; throws otherwise.
 */
inline fun runOnAutomationOnly(block: () -> Unit) {
    if (BuildConfig.IS_AUTOMATION) {
        block()
    } else {
        // This is an Error, not an Exception, so tryCatchBlock does not catch it.
        throw IllegalAccessError("Block cannot be executed on non-automation builds")
    }
}
