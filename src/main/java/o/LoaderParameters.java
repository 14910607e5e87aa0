package o;

/** Parameters that a ParametersProvider answers with (o/ParametersProvider). */
public interface LoaderParameters {
}
