/*
 * Counts a status code as successful only when it lies in 200 through 299.
 */
package o;

public class HttpStatus {

    public static boolean isSuccessful(int code) {
        return code >= 200 && code < 300;
    }
}
