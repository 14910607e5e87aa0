package fonts;

/**
 * Builds the CoreComponent, in the manner of a Dagger component builder.
 */
public final class CoreComponentFactory implements CoreComponent {
    private CoreComponentFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public CoreComponent build() {
            return new CoreComponentFactory();
        }
    }
}
