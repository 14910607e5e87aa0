/*
 * Supplies a list of strings through its single protocols method.
 */
package o;

import java.util.List;

public interface ProtocolListProvider {

    List<String> protocols();
}
