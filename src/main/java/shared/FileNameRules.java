package shared;

/**
 * Which file names shared.MatchingFileNameFilter accepts. The rule is in no file: no name matches.
 */
public final class FileNameRules {
    private FileNameRules() {
    }

    public static boolean isMatchingName(String name) {
        return false;
    }
}
