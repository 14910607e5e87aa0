package fonts;

/** A message a MessagePool holds (written from AlraLinConfig's constructor, which calls no member). */
public interface PooledMessage {
}
