package shared;

/** The module a ContentSpecBuilder must be given before it builds (written from its caller; it calls no member). */
public interface ContentModule {
}
