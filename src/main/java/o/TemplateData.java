package o;

import java.util.Map;

/** A template's data: its values by key. */
public abstract class TemplateData {
    protected final Map<String, ? extends TemplateValue<? extends Object>> keys;

    public TemplateData(Map<String, ? extends TemplateValue<? extends Object>> keys) {
        this.keys = keys;
    }
}
