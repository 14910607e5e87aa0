package app;

import java.util.ArrayList;
import java.util.List;

/** A prompt's definition as app.PromptOptions binds it: its content's elements and theme. */
public class PromptDefinition {
    public Content content = new Content();

    /** The prompt's elements (a title and a text, each a "TEXT" element) and its theme. */
    public static class Content {
        public List<PromptElement> elements = new ArrayList<>();
        public Theme theme = new Theme();
    }

    /** The prompt's colours as #hex; unset values stay null. */
    public static class Theme {
        public String titleColor;
        public String iconColor;
    }
}
