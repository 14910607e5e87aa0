package app;

/** The module app.ProvidedModuleFactory makes; no file reads a member of it. */
public class ProvidedModule {}
