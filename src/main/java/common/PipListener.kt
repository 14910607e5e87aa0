package common

/** Told of picture-in-picture changes of the player. */
interface PipListener {
    fun onPipEvent()
}
