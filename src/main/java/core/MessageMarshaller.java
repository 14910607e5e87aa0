package core;

/** What a MarshallerProvider gives. */
public interface MessageMarshaller {
}
