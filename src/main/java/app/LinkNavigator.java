/*
 * Forwards link strings to the handler taken once from the shared service locator at construction.
 */
package app;

public final class LinkNavigator {
    private final LinkHandler linkHandler;

    public LinkNavigator() {
        ServiceLocator.Companion companion = ServiceLocator.Companion;
        linkHandler = ServiceLocator.Companion.getInstance().getLinkHandler();
    }

    public final void handleLink(String link) {
        this.linkHandler.handle(link);
    }
}
