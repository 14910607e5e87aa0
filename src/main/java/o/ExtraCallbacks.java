package o;

/** Supertype of LegacyCompositeCallbacks (o/LegacyCompositeCallbacks); adds no members. */
public interface ExtraCallbacks {
}
