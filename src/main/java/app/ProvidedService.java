package app;

/** The service app.ProvidedServiceFactory makes; no file reads a member of it. */
public class ProvidedService {}
