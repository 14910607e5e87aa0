/*
 * Creates one process-wide controller with the object, whose listener set keeps insertion order
 * and holds each listener once, so re-adding changes nothing.
 */
package common

/** The picture-in-picture controller that screens register their listeners with. */
object PipManager {
    private val controller = Controller()

    @JvmStatic
    fun getController(): Controller? = controller

    class Controller {
        private val listeners = LinkedHashSet<PipListener>()

        fun addListener(listener: PipListener) {
            listeners.add(listener)
        }

        fun removeListener(listener: PipListener) {
            listeners.remove(listener)
        }
    }
}
