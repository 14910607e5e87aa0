package app;

import java.util.HashMap;
import java.util.Map;

/** One element of an app.PromptDefinition: its type, its style and the values its text's placeholders take. */
public class PromptElement {
    public String type;
    public Style style = new Style();
    public Map<String, String> arguments = new HashMap<>();

    /** An element's text and how it is shown (colour as #hex or #AARRGGBB, size, font family); unset values stay null. */
    public static class Style {
        public String text;
        public String color;
        public Integer fontSize;
        public String fontFamily;
    }
}
