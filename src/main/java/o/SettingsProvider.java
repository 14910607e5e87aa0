package o;

/** A plugger client's settings (o.ClientDependencies.getSettings); no member is read. */
public interface SettingsProvider {
}
