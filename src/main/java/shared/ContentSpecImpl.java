package shared;

/** The ContentSpec that ContentSpecBuilder builds over its module: each build gives a new value made from that module. */
final class ContentSpecImpl implements ContentSpec {
    private final ContentModule module;

    ContentSpecImpl(ContentModule module) {
        this.module = module;
    }

    @Override
    public ContentValue build() {
        return new ContentValue() {
            @Override
            public String toString() {
                return "ContentValue(" + module + ")";
            }
        };
    }
}
