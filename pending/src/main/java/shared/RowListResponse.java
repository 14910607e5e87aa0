package shared;

import java.util.List;

public final class RowListResponse {
    /**
     * Mapped from the JSON key data; the class has no setter for it.
     */
    @JsonKey(value = "data")
    @Exposed
    private List<RowItem> rows;

    public final List<RowItem> getRows() {
        return this.rows;
    }
}
