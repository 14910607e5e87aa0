package common;

/** The content of the automator's mock payload (com.app.dream11.payment.dmock.DMockDeserializer) for a card's BIN info; its fields are in no file. */
public final class CardBinInfo {
}
