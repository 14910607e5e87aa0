/*
 * Builds a set of three package names once, when the class loads. Each name is a fixed base name
 * with PackageSuffix.get() appended.
 */
package o;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class PackageNames {
    private static final HashSet<String> packageNames;

    static {
        HashSet<String> hashSet;
        hashSet = new HashSet<>();
        PackageSuffix suffixInstance = PackageSuffix.INSTANCE;
        // If the suffix is null, Intrinsics.stringPlus appends the text "null" rather than
        // failing.
        hashSet.add(Intrinsics.stringPlus("com.example.appstaging", (Object) PackageSuffix.get()));
        suffixInstance = PackageSuffix.INSTANCE;
        hashSet.add(Intrinsics.stringPlus("com.example.appPro", (Object) PackageSuffix.get()));
        suffixInstance = PackageSuffix.INSTANCE;
        hashSet.add(Intrinsics.stringPlus("com.example.fantasy.cricket.football.kabaddi", (Object) PackageSuffix.get()));
        packageNames = hashSet;
    }

    /**
     * Returns the live HashSet, so any change one caller makes is seen by every other caller.
     */
    public static final HashSet<String> getPackageNames() {
        return packageNames;
    }
}
