package shared;

/** What a Registrar is asked to register (written from Registrar.register; no file calls a member of it). */
public interface RegistrationRequest {
}
