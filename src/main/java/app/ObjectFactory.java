package app;

/** Makes an object on each get (app.ProvidedServiceFactory, ProvidedHandlerFactory, ProvidedModuleFactory). */
public interface ObjectFactory {
    Object get();
}
