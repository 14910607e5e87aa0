package common

import java.util.ArrayDeque

/** The user states the app has gone through since the launcher set it up, newest on top. */
class StateStack private constructor() {
    private val states = ArrayDeque<String>()

    @Synchronized
    fun setupFor(userState: String) {
        states.clear()
        states.push(userState)
    }

    companion object {
        private val instance = StateStack()

        @JvmStatic
        fun instance(): StateStack = instance
    }
}
