package fonts;

/** A Dagger-made provider whose untyped entry point is provideValue() (fonts.ServiceModuleFactory). */
public interface DependencyProvider {
    Object provideValue();
}
