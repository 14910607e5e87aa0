/*
 * Immutable pairing of a GraphQL scalar type with the adapter that converts its values. It has
 * value equality, so equal pairs compare equal and hash alike.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.ScalarType;

public final class GraphQLAdapterInfo<T> {
    private final CustomTypeAdapter<T> adapter;
    private final ScalarType scalarType;

    public GraphQLAdapterInfo(ScalarType scalarType, CustomTypeAdapter<T> adapter) {
        Intrinsics.checkNotNullParameter(scalarType, "scalarType");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.scalarType = scalarType;
        this.adapter = adapter;
    }

    public final CustomTypeAdapter<T> getAdapter() {
        return this.adapter;
    }

    public final ScalarType getScalarType() {
        return this.scalarType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GraphQLAdapterInfo)) {
            return false;
        }
        GraphQLAdapterInfo adapterInfo = (GraphQLAdapterInfo) obj;
        // Both the scalar type and the adapter must match, each compared with its own equals.
        if (!Intrinsics.areEqual(this.scalarType, adapterInfo.scalarType) || !Intrinsics.areEqual(this.adapter, adapterInfo.adapter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, consistent with equals. Neither field can be
        // null here, because the constructor checks both.
        return (this.scalarType.hashCode() * 31) + this.adapter.hashCode();
    }

    @Override
    public String toString() {
        ScalarType scalarType = this.scalarType;
        return "GraphQLAdapterInfo(scalarType=" + scalarType + ", adapter=" + this.adapter + ")";
    }
}
