package common;

/** The automator's mock payload that com.app.dream11.payment.dmock.DMockDeserializer reads, its content of type T; its fields are in no file. */
public final class Payload<T> {
}
