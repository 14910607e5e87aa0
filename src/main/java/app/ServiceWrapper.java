package app;

/**
 * Package-private class that implements ServiceHook and declares no members of its own.
 */
final class ServiceWrapper implements ServiceHook {
}
