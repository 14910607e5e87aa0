package o

// Defers combining the box's content with the initial value until invoked.
internal class BoxSupplier<a>(
        private val box: Box<a>,
        private val operation: (a, Payload) -> Payload,
        private val initial: Payload
) : () -> Payload {
    override fun invoke(): Payload {
        // The content is read on each call, so every invocation reruns operation.
        val v = box.get()
        return operation(v, initial)
    }
}
