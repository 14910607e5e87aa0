/*
 * Lowercases the input and checks it against each suffix as given, so a suffix with capitals never
 * matches; an empty array gives false.
 */
package o;

public class SuffixMatcher {
    public static boolean endsWithAny(String[] suffixes, String input) {
        for (String suffix : suffixes) {
            if (input.toLowerCase().endsWith(suffix))
                return true;
        }

        return false;
    }
}
