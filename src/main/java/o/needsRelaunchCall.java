package o;

/** A provider of one object (o.ExtraDataFactory). */
public interface needsRelaunchCall {
    Object get();
}
