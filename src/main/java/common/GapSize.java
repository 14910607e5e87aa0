package common;

/** The content of the automator's mock payload (com.app.dream11.payment.dmock.DMockDeserializer) for the UPI apps fetch; its fields are in no file. */
public final class GapSize {
}
