package o;

/** The icon that o.IconProvider hands back. */
public interface FontsContractCompat$Columns {
}
