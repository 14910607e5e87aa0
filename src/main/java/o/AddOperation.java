package o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Patch step "add": sets the member at path, or inserts the element at path ("-" appends), or
 * replaces the whole document when path is the root.
 */
public class AddOperation extends PatchOperation {
    @SerializedName("value")
    public JsonElement value;

    public AddOperation(NodePointer path, JsonElement value) {
        this.path = path;
        this.value = value;
    }

    @Override
    public String getName() {
        return "add";
    }

    @Override
    public void apply(ControlType controlType) {
        if (this.path.toString().isEmpty()) {
            controlType.setItem(this.value);
            return;
        }
        JsonElement parent = this.path.getParent().resolve(controlType.getItem());
        if (parent.isJsonObject()) {
            parent.getAsJsonObject().add(this.path.getLastToken(), this.value);
        } else if (parent.isJsonArray()) {
            JsonArray array = parent.getAsJsonArray();
            int index = this.path.getLastToken().equals("-") ? array.size() : Integer.parseInt(this.path.getLastToken());
            if (index > array.size()) {
                throw new IndexOutOfBoundsException("add at " + index + " of " + array.size());
            }
            // The array only appends: the elements from index on move one place up
            array.add(this.value);
            for (int i = array.size() - 1; i > index; i--) {
                array.set(i, array.get(i - 1));
            }
            array.set(index, this.value);
        }
    }
}
