package common;

/** The content of the automator's mock payload (com.app.dream11.payment.dmock.DMockDeserializer) for a saved card of the card fetch; its fields are in no file. */
public final class SavedCard {
}
