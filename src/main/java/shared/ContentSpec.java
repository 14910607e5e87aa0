/*
 * A spec whose build produces a ContentValue. ContentSpecBuilder returns ContentSpecImpl instances
 * of it.
 */
package shared;

public interface ContentSpec {
    ContentValue build();
}
