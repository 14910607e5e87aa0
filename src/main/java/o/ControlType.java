/*
 * Holds one mutable Gson JSON tree that patch operations read and may replace.
 */
package o;

import com.google.gson.JsonElement;

public class ControlType {
    public JsonElement item;

    public ControlType(JsonElement item) {
        this.item = item;
    }

    public JsonElement getItem() {
        return this.item;
    }

    public void setItem(JsonElement item) {
        this.item = item;
    }
}
