/*
 * Immutable AppUpdateOptions holding an update type and an asset-pack-deletion flag, with equals,
 * hashCode and toString all built from these two fields.
 */
package fonts;

import o.AppUpdateOptions;

final class AppUpdateOptionsValue extends AppUpdateOptions {
    private final int appUpdateType;
    private final boolean allowAssetPackDeletion;

    @Override
    public final boolean equals(Object o1) {
        if (o1 == this) {
            return true;
        }
        // Accepts any AppUpdateOptions, not just this class, and compares through its
        // accessors. Any other implementation with the same values is therefore equal.
        if (o1 instanceof AppUpdateOptions) {
            AppUpdateOptions el = (AppUpdateOptions) o1;
            return this.appUpdateType == el.appUpdateType() && this.allowAssetPackDeletion == el.allowAssetPackDeletion();
        }
        return false;
    }

    @Override
    public final String toString() {
        // Produces text such as AppUpdateOptions{appUpdateType=1, allowAssetPackDeletion=true}.
        int i = this.appUpdateType;
        boolean allowAssetPackDeletion = this.allowAssetPackDeletion;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("AppUpdateOptions{appUpdateType=");
        sb2.append(i);
        sb2.append(", allowAssetPackDeletion=");
        sb2.append(allowAssetPackDeletion);
        sb2.append("}");
        return sb2.toString();
    }

    AppUpdateOptionsValue(int i, boolean allowAssetPackDeletion) {
        this.appUpdateType = i;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean allowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final int appUpdateType() {
        return this.appUpdateType;
    }

    @Override
    public final int hashCode() {
        // Mixes appUpdateType with the constant 1000003 and lets the multiplication wrap on
        // overflow. The flag adds 1231 when true and 1237 when false, the same values
        // Boolean.hashCode uses, so equal field values give equal hashes.
        return ((this.appUpdateType ^ 1000003) * 1000003) ^ (true != this.allowAssetPackDeletion ? 1237 : 1231);
    }
}
