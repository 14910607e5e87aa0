package fonts;

/** A pool of messages of T handed to the payment config (written from AlraLinConfig's constructor, which calls no member). */
public interface MessagePool<T> {
}
