package o;

/** Options of an in-app update request (written from fonts.AppUpdateOptionsValue): the update type and whether asset packs may be deleted. */
public abstract class AppUpdateOptions {
    /** The update type. */
    public abstract int appUpdateType();

    /** Whether asset packs may be deleted. */
    public abstract boolean allowAssetPackDeletion();
}
