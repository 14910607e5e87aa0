/*
 * Supplies a RepoResolver and reports whether a given guid is enabled.
 */
package o;

public interface RepoProvider {

    RepoResolver getResolver();

    boolean isEnabled(String guid);
}
