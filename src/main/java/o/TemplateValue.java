package o;

/** One value of a template's data (o.KeyedTemplateData). */
public interface TemplateValue<T> {
}
