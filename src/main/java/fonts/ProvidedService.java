package fonts;

/** The service ServiceModule.provideService makes (fonts.ServiceModuleFactory); no file reads a member of it. */
public final class ProvidedService {
}
