package fonts;

/** Base of HierarchyListener. */
public interface BaseListener {
}
