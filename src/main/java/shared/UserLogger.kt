package shared

import com.app.dream11.dream11.DreamApplication

/** The user log: each line goes to the application's user-log chain. */
object UserLogger {
    @JvmStatic
    fun log(line: String) {
        DreamApplication.getInstance().log(line)
    }

    /** A tagged entry, written as "tag value". */
    @JvmStatic
    fun write(tag: String, value: String) {
        log("$tag $value")
    }
}
