package o;

/** The keys of a push template by name; a template names those it requires (o/TitleMessageKeys). */
public abstract class TemplateKeys {
    private final java.util.Map<String, ? extends TemplateKey<? extends Object>> keys;

    public TemplateKeys(java.util.Map<String, ? extends TemplateKey<? extends Object>> keys) {
        this.keys = keys;
    }

    public java.util.Map<String, ? extends TemplateKey<? extends Object>> getKeys() {
        return this.keys;
    }

    public abstract java.util.List<TemplateKey<? extends Object>> getRequiredKeys();
}
