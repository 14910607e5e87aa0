/*
 * Reports whether Class.forName can load a class with the given name, returning false when it
 * throws ClassNotFoundException.
 */
package o;

public final class ClassChecker {

    public static boolean classExists(String className) {
        boolean state = false;
        try {
            Class.forName(className);
            state = true;
        } catch (ClassNotFoundException e1) {
            // the class is not available
        }
        return state;
    }
}
