package app;

/**
 * Adds no members; everything it requires comes from SenderBase.
 */
public interface Sender extends SenderBase {
}
