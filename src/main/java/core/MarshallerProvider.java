/*
 * Exposes one accessor that supplies a MessageMarshaller.
 */
package core;

public interface MarshallerProvider {
    MessageMarshaller marshaller();
}
