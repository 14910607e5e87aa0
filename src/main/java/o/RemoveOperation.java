/*
 * Deletes the member or array element that the path pointer names from a ControlType's tree, as
 * the "remove" patch operation.
 */
package o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class RemoveOperation extends PatchOperation {
    public RemoveOperation(NodePointer path) {
        this.path = path;
    }

    @Override
    public String getName() {
        return "remove";
    }

    @Override
    public void apply(ControlType controlType) {
        int i;
        JsonElement parent = this.path.getParent().resolve(controlType.getItem());
        if (parent.isJsonObject()) {
            parent.getAsJsonObject().remove(this.path.getLastToken());
        } else if (parent.isJsonArray()) {
            JsonArray array = parent.getAsJsonArray();
            if (this.path.getLastToken().equals("-")) {
                i = array.size();
            } else {
                // A token that is not a number makes Integer.valueOf throw NumberFormatException;
                // a parent that is neither object nor array leaves the tree unchanged.
                i = Integer.valueOf(this.path.getLastToken()).intValue();
            }
            array.remove(i);
        }
    }
}
