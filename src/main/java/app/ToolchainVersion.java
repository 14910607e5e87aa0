/*
 * A three-part version with each part limited to 0 to 255, packed into one int that drives
 * equality, hashing and ordering.
 */
package app;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class ToolchainVersion implements Comparable {
    public static final ToolchainVersion CURRENT = VersionProvider.current();
    private final int major;
    private final int minor;
    private final int packed;
    private final int patch;

    public ToolchainVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.packed = encode(major, minor, patch);
    }

    @Override
    public int compareTo(Object obj) {
        // The cast is unchecked, so comparing with anything other than a ToolchainVersion throws
        // ClassCastException.
        return comparePacked((ToolchainVersion) obj);
    }

    // Packs the three components, each within 0..255, into one int that sorts like the version
    private static int encode(int major, int minor, int patch) {
        if (!(new IntRange(0, 255).contains(major) && new IntRange(0, 255).contains(minor) && new IntRange(0, 255).contains(patch))) {
            String str = "Version components are out of range: " + major + '.' + minor + '.' + patch;
            throw new IllegalArgumentException(str.toString());
        }
        // For example, 1.9.20 packs to 65536 + 2304 + 20 = 67860, and the largest version,
        // 255.255.255, packs to 16777215.
        return (major << 16) + (minor << 8) + patch;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public boolean equals(Object obj) {
        ToolchainVersion kMToolchainVersion;
        if (this == obj) {
            return true;
        }
        if (obj instanceof ToolchainVersion) {
            kMToolchainVersion = (ToolchainVersion) obj;
        } else {
            kMToolchainVersion = null;
        }
        // Packing maps each in-range version to its own value, so equal packed values mean equal
        // components.
        if (kMToolchainVersion != null && this.packed == kMToolchainVersion.packed) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.packed;
    }

    public int comparePacked(ToolchainVersion other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Packed values lie between 0 and 16777215, so the subtraction cannot overflow and its
        // sign gives the order; for example, 1.9.20 minus 1.8.0 is 67860 - 67584 = 276.
        return this.packed - other.packed;
    }
}
