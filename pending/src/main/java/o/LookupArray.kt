/*
 * Holds a fixed number of element lookups, built together on first use and fetched by index;
 * equality, hashing and printing combine its name with keys or names held elsewhere.
 */
package o

internal class LookupArray(
    name: String,
    size: Int,
) : LookupBase(name, size = size) {

  override val type: LookupType = LookupType.Default

  private val lookups: Array<Lookup> by lazy {
    // Each index i becomes an element named with this lookup's name, a dot, and getKey(i).
    Array(size) {
      LookupFactory.create(
          "$name.${getKey(it)}",
          StructureLookupType.Element,
          arrayOf<Lookup>()
      )
    }
  }

  override fun getLookup(bindingId: Int): Lookup {
    return lookups[bindingId]
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null) return false
    if (other !is Lookup) return false
    if (other.type != LookupType.Default) return false
    if (this.lookupName != other.lookupName) return false
    if (LookupCache.keys(this) != LookupCache.keys(other)) return false
    return true
  }

  override fun toString(): String {
    return LookupDirectory.names(this).joinToString(
        prefix = "$lookupName(",
        postfix = ")",
        separator = ", ",
    )
  }

  override fun hashCode(): Int {
    // Null names count as 0, so for names a and b the fold gives (31 + hash(a)) * 31 + hash(b)
    // before the lookup's own name is mixed in.
    val hash = LookupDirectory.names(this).fold(1) { hash, name ->
      hash * 31 + (name?.hashCode() ?: 0)
    }
    return lookupName.hashCode() * 31 + hash
  }
}
