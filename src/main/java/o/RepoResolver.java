package o;

/** Resolver that a RepoProvider hands out (o/RepoProvider). */
public interface RepoResolver {
}
