/*
 * Gson-mapped response whose data array is read into a list of rows; the field stays null when
 * data is absent.
 */
package shared;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RowListResponse {
    @SerializedName(value = "data")
    @Expose
    private List<RowItem> rows;

    public final List<RowItem> getRows() {
        return this.rows;
    }
}
