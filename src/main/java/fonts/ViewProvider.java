package fonts;

/** Base of WaitPredicate. */
public interface ViewProvider {
}
