/*
 * Writes a replacement JSON value at the path pointer in a ControlType's tree, as the "replace"
 * patch operation.
 */
package o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class ReplaceOperation extends PatchOperation {
    /**
     * Gson reads and writes this field under the JSON name "value".
     */
    @SerializedName("value")
    public JsonElement replacement;

    public ReplaceOperation(NodePointer path, JsonElement replacement) {
        this.path = path;
        this.replacement = replacement;
    }

    @Override
    public String getName() {
        return "replace";
    }

    @Override
    public void apply(ControlType controlType) {
        int i;
        JsonElement parent = this.path.getParent().resolve(controlType.getItem());
        if (parent.isJsonObject()) {
            parent.getAsJsonObject().add(this.path.getLastToken(), this.replacement);
        } else if (parent.isJsonArray()) {
            JsonArray array = parent.getAsJsonArray();
            if (this.path.getLastToken().equals("-")) {
                i = array.size();
            } else {
                i = Integer.valueOf(this.path.getLastToken()).intValue();
            }
            // An index past the end appends instead: with three elements, token "5" or "-" adds
            // the value as the fourth.
            if (i < array.size()) {
                array.set(i, this.replacement);
            } else {
                array.add(this.replacement);
            }
        } else {
            // The path points at the root itself
            controlType.setItem(this.replacement);
        }
    }
}
