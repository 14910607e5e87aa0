/*
 * Read-only contract for a packet: its Header, data bytes and flags.
 */
package fonts;

public interface PacketBase {
	Header getHeader();

	byte[] getData();

	int getFlags();
}
