/*
 * Marker interface, visible only in package fonts, extending java.lang.reflect.Type and adding no
 * methods.
 */
package fonts;

import java.lang.reflect.Type;

interface TypeMarker extends Type {
}
