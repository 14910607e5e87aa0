package o;

/** Key of a push template's payload (o/TitleMessageKeys). */
public interface TemplateKey<T> {
}
