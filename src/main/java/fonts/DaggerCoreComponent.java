package fonts;

/**
 * Builds the CoreComponent, in the manner of a Dagger component builder.
 */
public final class DaggerCoreComponent implements CoreComponent {
    private final Infrastructure infrastructure = new Infrastructure();

    private DaggerCoreComponent() {
    }

    @Override
    public Infrastructure infrastructure() {
        return infrastructure;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public CoreComponent build() {
            return new DaggerCoreComponent();
        }
    }
}
