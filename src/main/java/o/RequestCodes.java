/*
 * Holds four fixed int constants, 0, 3, 4 and 19, behind static getters. The private constructor
 * leaves INSTANCE as the only object.
 */
package o;

public final class RequestCodes {
    public static final RequestCodes INSTANCE = new RequestCodes();
    private static final int ZERO = 0;
    private static final int THREE = 3;
    private static final int FOUR = 4;
    private static final int NINETEEN = 19;

    private RequestCodes() {
    }

    public static int getZero() {
        return ZERO;
    }

    public static int getThree() {
        return THREE;
    }

    public static int getFour() {
        return FOUR;
    }

    public static int getNineteen() {
        return NINETEEN;
    }
}
