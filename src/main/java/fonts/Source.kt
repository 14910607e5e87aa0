package fonts

/**
 * Get a source.  A source is a wrapper around suspend functions suitable for
 * fetching and optionally caching arbitrary data.  Sources can be combined (`then`),
 * mapped (`map`) and shared (`shared`)
 */
interface Source<Value> {

    /**
     * Check whether [value] is an acceptable return value for this source.
     * By default any non-null value is accepted.
     */
    suspend fun check(value: Value?) = value != null

    /**
     * Get this source's value
     */
    suspend fun get(): Value?

    /**
     * Tell this source that you got [value] from it.  You don't have to do anything with this
     * value - it is just for telling.
     */
    suspend fun consume(value: Value?)

    /**
     * Get a source that will return this source's value.  Shared sources only run one fetch
     * at a time and share its result with every [get] call made while it is running.  See the
     * [SharedSource] documentation for more information
     */
    val shared: Source<Value> get() = SharedSource(this)

    /**
     * Try to get this source's value, and fall back to [other]'s value if it fails.  [check]
     * will be used to determine if this source's value is considered sufficient.  Note that
     * _both_ this source *and* [other] source will be [consume]d.
     */
    fun then(other: Source<Value>): Source<Value> = ChainedSource(this, other)

    /**
     * Perform a transformation on this source, returning a new source
     * with the desired data type.
     */
    fun <Mapped> map(transform: (Value) -> Mapped): Source<Mapped> = MappedSource(this, transform)
}
