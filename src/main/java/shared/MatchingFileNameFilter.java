/*
 * Filters directory listings by file name alone, ignores the parent directory and defers to a
 * shared naming rule.
 */
package shared;

import java.io.File;
import java.io.FilenameFilter;

public final class MatchingFileNameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        return FileNameRules.isMatchingName(name);
    }
}
