package shared;

/** Base of the index tables (IndexTable). */
public abstract class IndexTableBase {
}
