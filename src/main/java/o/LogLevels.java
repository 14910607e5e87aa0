/*
 * Turns a short level code into text. 1 maps to warning, 2 to fatal and any other value to
 * UNKNOWN. describe appends the raw code, so 2 gives fatal(2) and 7 gives UNKNOWN(7).
 */
package o;

public class LogLevels {
    public static String describe(short s) {
        String levelName = levelName(s);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(levelName);
        stringBuilder.append("(");
        stringBuilder.append(s);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public static String levelName(short s) {
        if (s == (short) 1) {
            return "warning";
        }
        if (s != (short) 2) {
            return "UNKNOWN";
        }
        return "fatal";
    }
}
