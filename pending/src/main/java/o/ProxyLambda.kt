package o

class ProxyLambda internal constructor(private val value: Any?) : (Container) -> MappableContainer {

    // Applies every function held by the container to the captured value.
    override fun invoke(container: Container): MappableContainer {
        // Throws ClassCastException unless the container is a MappableContainer.
        return (container as MappableContainer).map { f: (Any?) -> Any? -> f(value) }
    }
}
