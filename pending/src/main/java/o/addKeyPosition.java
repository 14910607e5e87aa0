package o;

/**
 * Pairs a scalar type with its adapter. Both fields take part in equality and in hashing.
 */
public final class addKeyPosition<T> {
    private final addOnContextAvailableListener<T> adapter;
    private final onCreate scalarType;

    public addKeyPosition(onCreate scalarType, addOnContextAvailableListener<T> adapter) {
        // Both arguments are rejected when null, so hashCode needs no null handling.
        getVisibleVirtualViews.checkNotNullParameter(scalarType, "scalarType");
        getVisibleVirtualViews.checkNotNullParameter(adapter, "adapter");
        this.scalarType = scalarType;
        this.adapter = adapter;
    }

    public final addOnContextAvailableListener<T> getAdapter() {
        return this.adapter;
    }

    public final onCreate getScalarType() {
        return this.scalarType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof addKeyPosition)) {
            return false;
        }
        addKeyPosition addkeyposition = (addKeyPosition) obj;
        if (!getVisibleVirtualViews.areEqual(this.scalarType, addkeyposition.scalarType) || !getVisibleVirtualViews.areEqual(this.adapter, addkeyposition.adapter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * h1 + h2. For example, hashes 2 and 5 give 67.
        return (this.scalarType.hashCode() * 31) + this.adapter.hashCode();
    }

    @Override
    public String toString() {
        onCreate scalarType = this.scalarType;
        return "GraphQLAdapterInfo(scalarType=" + scalarType + ", adapter=" + this.adapter + ")";
    }
}
