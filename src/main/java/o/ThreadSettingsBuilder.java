package o;

/** What o/PriorityThreadWrapper's chained setters return: the wrapper itself (no member is called on it). */
public interface ThreadSettingsBuilder {
}
