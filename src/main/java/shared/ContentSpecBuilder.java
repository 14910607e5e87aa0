/*
 * A fluent builder that holds one ContentModule and turns it into a ContentSpecImpl.
 */
package shared;

public final class ContentSpecBuilder {
    private ContentModule intent;

    private ContentSpecBuilder() {
    }

    ContentSpecBuilder(byte b) {
    }

    public final ContentSpecBuilder intent(ContentModule intent) {
        this.intent = intent;
        return this;
    }

    /**
     * Throws IllegalStateException naming the ContentModule class if intent was never set or was
     * set to null. A later intent call replaces the earlier module.
     */
    public final ContentSpec build() {
        ContentModule module = this.intent;
        if (module != null) {
            return new ContentSpecImpl(module);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ContentModule.class.getCanonicalName());
        stringBuilder.append(" must be set");
        throw new IllegalStateException(stringBuilder.toString());
    }
}
