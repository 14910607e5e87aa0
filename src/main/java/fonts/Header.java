package fonts;

/** The header of a PacketBase. */
public interface Header {
}
