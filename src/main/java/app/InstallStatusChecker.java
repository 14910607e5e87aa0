package app;

/** The install-status check app.EmptyRunnable is handed (and ignores). */
public interface InstallStatusChecker {}
