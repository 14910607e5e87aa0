package fonts;

/** The callback a RemoteCallInterface call answers through. */
public interface RemoteCallback {
}
