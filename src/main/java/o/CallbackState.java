package o;

/** The state a React callback reports (o.MessageHandler.Payload's widgetState), written from it: no member is read. */
public final class CallbackState {
}
