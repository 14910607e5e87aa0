/*
 * Declares a callback whose single grant() method takes no arguments and returns nothing.
 */
package o;

public interface PermissionGrantable {
   void grant();
}
