/*
 * Mutable entry that holds a name plus either a single value or a list of items, depending on
 * which constructor built it; the other field stays null.
 */
package o;

import java.util.List;

public class NameValueEntry {
    public String name;
    public String value;
    public List<String> items;

    public NameValueEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public NameValueEntry(String name, List<String> items) {
        this.name = name;
        this.items = items;
    }
}
