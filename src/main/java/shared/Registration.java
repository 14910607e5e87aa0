package shared;

/** What a Registrar gives back for a RegistrationRequest (written from Registrar.register; no file calls a member of it). */
public interface Registration {
}
