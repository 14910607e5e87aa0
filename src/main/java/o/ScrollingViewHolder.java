/*
 * Holds the AssistEntry list bound to the JSON key "prefList". The list starts empty rather than
 * null.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class ScrollingViewHolder {
    @JsonField(name = "prefList")
    private List<AssistEntry> items = new ArrayList<>();

    public List<AssistEntry> getItems() {
        return this.items;
    }
}
