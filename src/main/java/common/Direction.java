package common;

/** The content of the automator's mock payload (com.app.dream11.payment.dmock.DMockDeserializer) for a wallet's or pay-later's fetch, link and unlink; its fields are in no file. */
public final class Direction {
}
