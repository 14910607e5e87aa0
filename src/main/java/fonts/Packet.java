/*
 * Marker interface adding nothing beyond the PacketBase contract.
 */
package fonts;

public interface Packet extends PacketBase {
}
