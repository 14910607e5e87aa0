package o

interface PairedSource<A, B> : onShuffleModeChangedRemoved<onActivityResized<A, B>>, RemoteActionCompatParcelizer<A, B> {
    /**
     * Read again on every SecondValueGetter call, so the latest value is returned.
     */
    fun secondSource(): onShuffleModeChangedRemoved<B>
}

// Ignores its argument and returns the current value of the second source.
class SecondValueGetter<A, B> internal constructor(
    private val source: PairedSource<A, B>
) : (Any?) -> B {
    override fun invoke(p1: Any?): B = source.secondSource().valueOf()
}
