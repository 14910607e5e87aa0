package o;

/** Options of an in-app update request (written from fonts.AppUpdateOptionsValue): the update type and whether asset packs may be deleted. */
public abstract class reduceLargeIconSize {
    /** The update type. */
    public abstract int InstrumentAction();

    /** Whether asset packs may be deleted. */
    public abstract boolean $values();
}
