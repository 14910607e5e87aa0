/*
 * Marker interface joining the Encodable type without adding members of its own.
 */
package o;
import org.bouncycastle.util.Encodable;

public interface TaggedEncodable extends Encodable {
}
