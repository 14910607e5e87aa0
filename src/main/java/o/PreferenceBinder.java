/*
 * Setter callbacks that receive a preference's title, summary and Value.
 */
package o;

public interface PreferenceBinder {
    void setTitle(String str);

    void setSummary(String str);

    void setValue(Value value);
}
