package shared;

/** One row of a RowListResponse (read from its "data" list). */
public class RowItem {
}
