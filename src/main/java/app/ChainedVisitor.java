/*
 * Each visit method forwards to the optional next visitor, or does nothing and returns null when
 * there is none. The API level, fixed at construction, gates the four-argument visitLoader.
 */
package app;

public abstract class ChainedVisitor {
    protected final int apiVersion;
    protected ChainedVisitor next;

    public ChainedVisitor(int i) {
        this(i, null);
    }

    public ChainedVisitor(int i, ChainedVisitor next) {
        // Only the two supported API levels are accepted.
        if (i == 262144 || i == 327680) {
            this.apiVersion = i;
            this.next = next;
            return;
        }
        // Any other value throws before the fields are set, so no instance with an unsupported
        // level exists.
        throw new IllegalArgumentException();
    }

    public void visitData(DataEntry entry) {
        ChainedVisitor delegate = this.next;
        if (delegate != null) {
            delegate.visitData(entry);
        }
    }

    public LoaderVisitor visitLoader(String str, boolean z) {
        ChainedVisitor delegate = this.next;
        if (delegate != null) {
            return delegate.visitLoader(str, z);
        }
        return null;
    }

    public LoaderVisitor visitLoader(int i, PathInfo pathInfo, String str, boolean z) {
        // Requires the newer of the two API levels.
        if (this.apiVersion >= 327680) {
            ChainedVisitor delegate = this.next;
            if (delegate != null) {
                return delegate.visitLoader(i, pathInfo, str, z);
            }
            return null;
        }
        // On the older level this overload throws even when no next visitor is set.
        throw new RuntimeException();
    }
}
