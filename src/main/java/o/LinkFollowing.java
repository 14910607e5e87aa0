/*
 * Maps a follow-links flag to shared java.nio option constants. Callers must not modify the
 * returned array, since every caller receives the same one.
 */
package o;

import java.nio.file.FileVisitOption;
import java.nio.file.LinkOption;
import java.util.Set;

public final class LinkFollowing {
    private static final LinkOption[] NO_FOLLOW_LINKS;
    private static final LinkOption[] EMPTY_LINK_OPTIONS;
    private static final Set<FileVisitOption> NO_OPTIONS;
    private static final Set<FileVisitOption> FOLLOW_LINKS_OPTIONS;

    public static final LinkFollowing INSTANCE;

    static {
        INSTANCE = new LinkFollowing();
        NO_FOLLOW_LINKS = new LinkOption[]{ LinkOption.NOFOLLOW_LINKS };
        EMPTY_LINK_OPTIONS = new LinkOption[0];
        NO_OPTIONS = kotlin.collections.SetsKt.emptySet();
        FOLLOW_LINKS_OPTIONS = kotlin.collections.SetsKt.setOf(new FileVisitOption[]{ FileVisitOption.FOLLOW_LINKS });
    }

    private LinkFollowing() {
    }

    /**
     * java.nio follows links by default, so following means passing no option and not following
     * means passing NOFOLLOW_LINKS.
     */
    public static LinkOption[] linkOptions(boolean followLinks) {
        return (followLinks ? EMPTY_LINK_OPTIONS : NO_FOLLOW_LINKS);
    }

    /**
     * File tree walks do not follow links unless FOLLOW_LINKS is given, so the mapping is the
     * reverse of linkOptions.
     */
    public static Set<FileVisitOption> fileVisitOptions(boolean followLinks) {
        return (followLinks ? FOLLOW_LINKS_OPTIONS : NO_OPTIONS);
    }
}
