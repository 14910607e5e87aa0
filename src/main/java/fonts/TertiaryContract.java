package fonts;

/** One of the contracts CombinedContract joins. */
public interface TertiaryContract {
}
