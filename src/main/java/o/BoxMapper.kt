package o

// Applies f to the box itself rather than to its content.
internal class BoxMapper<a>(
        private val box: Box<a>,
        private val f: (Box<a>) -> Any?
) : (Any?) -> Any? {
    /**
     * p1 is ignored. Every call applies f to the same box.
     */
    override fun invoke(p1: Any?): Any? {
        return f(box)
    }
}
