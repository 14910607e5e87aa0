/*
 * Supplies a LoaderParameters object through its single method.
 */
package o;

public interface ParametersProvider {
    LoaderParameters getParameters();
}
