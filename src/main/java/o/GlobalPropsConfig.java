/*
 * Holds a wait flag and two hash maps, with value equality, hashing and a toString over all three
 * fields. The four-argument constructor follows the Kotlin default-argument scheme: each mask bit
 * swaps one argument for its default. The no-argument constructor uses mask 7, which gives false
 * and two new empty maps.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class GlobalPropsConfig {
    private final HashMap<String, Object> commonProps;
    private final boolean shouldWaitForGlobalProps;
    private final HashMap<String, String> transformMap;

    public GlobalPropsConfig(boolean shouldWaitForGlobalProps2, HashMap<String, Object> commonProps2, HashMap<String, String> transformMap2) {
        // Null maps are rejected here with Kotlin's null-parameter check, so hashCode can call
        // both maps without a null test.
        Intrinsics.checkNotNullParameter(commonProps2, "commonProps");
        Intrinsics.checkNotNullParameter(transformMap2, "transformMap");
        this.shouldWaitForGlobalProps = shouldWaitForGlobalProps2;
        this.commonProps = commonProps2;
        this.transformMap = transformMap2;
    }

    public GlobalPropsConfig(boolean z, HashMap hashMap, HashMap hashMap2, int i) {
        // Bit 1 forces the flag to false, bit 2 a new commonProps and bit 4 a new transformMap;
        // e.g. mask 2 keeps z and hashMap2 but replaces hashMap.
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? new HashMap() : hashMap, (i & 4) != 0 ? new HashMap() : hashMap2);
    }

    public final HashMap<String, Object> getCommonProps() {
        // Returns the stored map itself, so changes made by callers alter later equals and
        // hashCode results.
        return this.commonProps;
    }

    public final HashMap<String, String> getTransformMap() {
        return this.transformMap;
    }

    public GlobalPropsConfig() {
        this(false, null, null, 7);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GlobalPropsConfig)) {
            return false;
        }
        GlobalPropsConfig globalPropsConfig = (GlobalPropsConfig) other;
        // The maps are compared by content through Intrinsics.areEqual, so two configs holding
        // equal but separate maps are equal.
        if (this.shouldWaitForGlobalProps == globalPropsConfig.shouldWaitForGlobalProps && Intrinsics.areEqual(this.commonProps, globalPropsConfig.commonProps) && Intrinsics.areEqual(this.transformMap, globalPropsConfig.transformMap)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int z = this.shouldWaitForGlobalProps ? 1 : 0;
        // Example: flag true with two empty maps gives (1 * 31 + 0) * 31 + 0 = 961.
        return (((z * 31) + this.commonProps.hashCode()) * 31) + this.transformMap.hashCode();
    }

    @Override
    public String toString() {
        return "GlobalPropsConfig(shouldWaitForGlobalProps=" + this.shouldWaitForGlobalProps + ", commonProps=" + this.commonProps + ", transformMap=" + this.transformMap + ')';
    }
}
